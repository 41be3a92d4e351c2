package app.di.component3;

import android.app.Application;
import android.content.Context;

import app.account.di.AccountComponent;
import app.account.di.AccountComponentHolder;
import app.account.di.DaggerAccountComponent;
import app.di.component2.AppModule;
import app.di.DaggerAppComponent;
import app.di.context.ContextModule;
import app.di.context.ContextProvider;
import app.di.context.DaggerContextProvider;
import app.remote.RemoteComponent;
import app.remote.RemoteComponentHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the app component from the application and lifecycle.
 */
public final class AppComponentFactory {

    public static final AppComponent createAppComponent(Application application, q.p.h_2 lifecycle) {
        q.p.i lifecycleOwner = p.a.a.b.a.w(lifecycle);
        h.d.a.c.e0.h_2.V(application, Application.class);
        DaggerContextProvider appModule = new DaggerContextProvider(new ContextModule(), application, null);
        // The account component is created once and shared
        if (AccountComponentHolder.accountComponent == null) {
            RemoteComponent remoteComponent = RemoteComponentHolder.remoteComponent;
            // RemoteComponentHolder must be set before this runs, otherwise creation fails here.
            if (remoteComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteComponent");
                throw null;
            }
            h.d.a.c.e0.h_2.V(application, Context.class);
            h.d.a.c.e0.h_2.V(remoteComponent, RemoteComponent.class);
            AccountComponentHolder.accountComponent = new DaggerAccountComponent(remoteComponent, application, null);
        }
        AccountComponent accountComponent = AccountComponentHolder.accountComponent;
        // Still guarded after the assignment above because the holder is a shared mutable field.
        if (accountComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountComponent");
            throw null;
        }
        RemoteComponent remoteComponent = RemoteComponentHolder.remoteComponent;
        if (remoteComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteComponent");
            throw null;
        }
        h.d.a.c.e0.h_2.V(application, Application.class);
        h.d.a.c.e0.h_2.V(remoteComponent, RemoteComponent.class);
        // A new app subcomponent is built on every call, unlike the shared account component.
        DaggerAppComponent appSubComponent = new DaggerAppComponent(new AppModule(), remoteComponent, application, null);
        h.d.a.c.e0.h_2.V(lifecycleOwner, q.p.i.class);
        h.d.a.c.e0.h_2.V(appModule, ContextProvider.class);
        h.d.a.c.e0.h_2.V(accountComponent, AccountComponent.class);
        h.d.a.c.e0.h_2.V(appSubComponent, app.di.component2.AppComponent.class);
        // The last constructor argument is unused by AppComponentImpl.
        return new AppComponentImpl(new AppComponentCompanionHolder(), appModule, accountComponent, appSubComponent, lifecycleOwner, null);
    }
}
