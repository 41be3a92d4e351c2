/*
 * Holds the auth session and the lifecycle coroutine scope for settings work, together with a
 * lazily created MutableLiveData. Both constructor arguments are checked, so passing null throws
 * at construction.
 */
package app.settings;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.login.AuthSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStateHolder {
    public final AuthSession userFirebaseService;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    public final Lazy userTokenHolder;

    public SettingsStateHolder(AuthSession userFirebaseService, LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(userFirebaseService, "userFirebaseService");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.userFirebaseService = userFirebaseService;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // The holder is created on its first getValue call, through StateHolderInitializer.
        userTokenHolder = LazyKt.lazy(StateHolderInitializer.INSTANCE);
    }
}
