/*
 * Assembles the dependency graph for one screen from the application and that screen's lifecycle.
 * The account-level component is created lazily and cached in AppComponentHolder, so later screens
 * reuse it, while a new data component and context module are built on every call.
 * ApiHolder.remoteComponent must already be set; otherwise a Kotlin
 * UninitializedPropertyAccessException is thrown. Each builder requirement is checked for null
 * before the ScreenComponentImpl is built.
 */
package app.di.screen;

import android.app.Application;
import android.content.Context;

import app.account.di.AccountComponent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import app.di.AppComponentHolder;
import app.di.data.DataModule;
import app.di.DaggerAppComponent;
import app.di.context.ContextModule;
import app.di.context.ContextProvider;
import app.di.context.AppContextModule;
import app.network.api.ApiHolder;
import app.network.api.RetrofitProvider;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenComponentFactory {

    public static final ScreenComponent createScreenComponent(Application application, Lifecycle lifecycle) {
        // The coroutine scope is tied to the given lifecycle, so work launched through it from
        // this screen's graph is cancelled when that lifecycle is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(lifecycle);
        // A null application fails here with IllegalStateException before any module is built.
        Preconditions.checkBuilderRequirement(application, Application.class);
        ContextModule contextModule = new ContextModule(new AppContextModule(), application);
        // The account component is created once and shared
        if (AppComponentHolder.accountComponent == null) {
            RetrofitProvider remoteComponent = ApiHolder.remoteComponent;
            // ApiHolder.remoteComponent must be set before this runs, otherwise creation fails here.
            if (remoteComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteComponent");
                throw null;
            }
            Preconditions.checkBuilderRequirement(application, Context.class);
            Preconditions.checkBuilderRequirement(remoteComponent, RetrofitProvider.class);
            // The app component is built from the remote component and the application and stored
            // as the shared account component.
            AppComponentHolder.accountComponent = new DaggerAppComponent(remoteComponent, application);
        }
        AccountComponent accountComponent = (AccountComponent) AppComponentHolder.accountComponent;
        if (accountComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountComponent");
            throw null;
        }
        // The earlier read is local to the creation branch, so the data component needs its own
        // check.
        RetrofitProvider remoteComponent = ApiHolder.remoteComponent;
        if (remoteComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteComponent");
            throw null;
        }
        Preconditions.checkBuilderRequirement(application, Application.class);
        Preconditions.checkBuilderRequirement(remoteComponent, RetrofitProvider.class);
        // A new data component per call; unlike the account component it is not cached between
        // screens.
        app.di.data.DataComponentImpl appSubComponent = new app.di.data.DataComponentImpl(new DataModule(), remoteComponent, application);
        Preconditions.checkBuilderRequirement(lifecycleScope, LifecycleCoroutineScope.class);
        Preconditions.checkBuilderRequirement(contextModule, ContextProvider.class);
        Preconditions.checkBuilderRequirement(accountComponent, AccountComponent.class);
        Preconditions.checkBuilderRequirement(appSubComponent, app.di.data.DataComponent.class);
        // The last constructor argument is unused by ScreenComponentImpl.
        return new ScreenComponentImpl(new ScreenComponentCompanionHolder(), contextModule, accountComponent, appSubComponent, lifecycleScope, null);
    }
}
