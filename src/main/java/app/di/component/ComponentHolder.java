/*
 * Lazily creates one ModuleComponent and keeps it in a static field, first creating the shared
 * account component when none exists yet.
 */
package app.di.component;

import android.content.Context;

import app.di.AppComponentHolder;
import app.di.DaggerAppComponent;
import app.network.api.ApiHolder;

public final class ComponentHolder {
    public static ModuleComponent component;

    /**
     * Builds the app graph once, over the shared account graph; ApiHolder.remoteComponent must be
     * set first.
     */
    public static ModuleComponent getAppComponent(Context context) {
        if (component == null) {
            // Only the application context goes into the graph, so the cached components do not
            // keep the passed activity or service alive.
            Context appContext = context.getApplicationContext();
            if (AppComponentHolder.accountComponent == null) {
                AppComponentHolder.accountComponent = new DaggerAppComponent(ApiHolder.remoteComponent, appContext);
            }
            component = new AppComponentImpl(AppComponentHolder.accountComponent, appContext, null);
        }
        return component;
    }
}
