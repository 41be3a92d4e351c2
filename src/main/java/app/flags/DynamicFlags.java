/*
 * Lazily builds one process-wide flag provider: setAppContext and setDynamicFlagsEnabled must both
 * be called before the first getInstance, which then wraps a SharedPrefsFlagProvider in a
 * FlagManager.
 */
package app.flags;

import android.content.Context;

public final class DynamicFlags {

  public static Context appContext;
  public static Boolean dynamicEnabled;

  public static FlagProvider manager;
  public static GarvoNixProvider provider;

  public static void setAppContext(Context context) {
    appContext = context;
  }

  public static void setDynamicFlagsEnabled(Boolean enabled) {
    dynamicEnabled = enabled;
  }

  public static final FlagProvider getInstance() {
    if (manager == null) {
      // After the first build the cached manager is returned as is, so later changes to the
      // context or the switch have no effect.
      if (dynamicEnabled != null && appContext != null) {
        provider = new SharedPrefsFlagProvider(appContext);
        manager = new FlagManager(dynamicEnabled, provider);
      } else {
        throw new IllegalStateException("Not yet initialized");
      }
    }

    return manager;
  }
}
