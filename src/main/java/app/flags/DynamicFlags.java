package app.flags;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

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

  /**
   * Lazily builds the manager once; appContext and dynamicEnabled must both be set first,
   * otherwise this throws IllegalStateException.
   */
  public static final FlagProvider getInstance() {
    if (manager == null) {
      if (dynamicEnabled != null && appContext != null) {
        Context context = appContext;
        Intrinsics.checkNotNull(context);
        // Replaces any earlier provider, so the static provider always backs the current manager.
        provider = new SharedPrefsFlagProvider(context);
        Boolean enabled = dynamicEnabled;
        Intrinsics.checkNotNull(enabled);
        boolean useDynamic = enabled;
        GarvoNixProvider flagProvider = provider;
        FlagManager flagManager;
        if (flagProvider == null) {
          Intrinsics.throwUninitializedPropertyAccessException("provider");
          throw null;
        } else {
          flagManager = new FlagManager(useDynamic, flagProvider);
        }

        manager = flagManager;
      } else {
        throw new IllegalStateException("Not yet initialized");
      }
    }

    FlagProvider instance = manager;
    if (instance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("instance");
      throw null;
    } else {
      return instance;
    }
  }
}
