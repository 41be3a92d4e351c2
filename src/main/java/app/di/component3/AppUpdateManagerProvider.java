package app.di.component3;

import android.content.Context;

import dagger.internal.Factory;
import h.d.a.d.a.a.w_2;

import javax.inject.Provider;

/**
 * Returns the app update manager and builds the update component once per process.
 */
public final class AppUpdateManagerProvider implements Factory {

    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // Same as AppUpdateManagerFactory.create(context): the update component is built once
        w_2 updateComponent;
        // Locking on the class keeps concurrent calls from building two update components.
        synchronized (h.d.a.c.e0.h_2.class) {
            if (h.d.a.c.e0.h_2.a_5 == null) {
                Context applicationContext = context.getApplicationContext();
                // Uses the application context when there is one, so the cached component does not
                // hold an activity.
                h.d.a.d.a.a.h_2 updateModule = new h.d.a.d.a.a.h_2(applicationContext != null
                        ? applicationContext : context);
                h.d.a.c.e0.h_2.g(updateModule, h.d.a.d.a.a.h_2.class);
                h.d.a.c.e0.h_2.a_5 = new w_2(updateModule);
            }
            updateComponent = h.d.a.c.e0.h_2.a_5;
        }
        h.d.a.d.a.a.b appUpdateManager = updateComponent.f.a();
        h.d.a.c.e0.h_2.e0(appUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return appUpdateManager;
    }

    public AppUpdateManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
