/*
 * Dagger factory that turns the injected Context provider into a Play Core AppUpdateManager; each
 * get call reads a context from the provider and creates a manager from it, holding no state of
 * its own.
 */
package app.di.screen;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateManagerProvider implements Factory {

    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // AppUpdateManagerFactory.create(context): the update component is built once
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // A null manager stops here with a NullPointerException carrying this message.
        Preconditions.checkNotNull(appUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return appUpdateManager;
    }

    public AppUpdateManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
