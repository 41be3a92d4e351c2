package app.settings;

import app.login.AuthSession;

import l.z.c.o;

/**
 * Holds the auth session and coroutine scope for the settings screen; the state holder is created
 * lazily by its initializer on first access.
 */
public final class SettingsStateHolder {
    public final AuthSession userFirebaseService;
    public final q.p.i lifecycleCoroutineScope;
    public final l.f stateHolder;

    public SettingsStateHolder(AuthSession userFirebaseService, q.p.i lifecycleCoroutineScope) {
        o.e(userFirebaseService, "userFirebaseService");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.userFirebaseService = userFirebaseService;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // The initializer is a shared singleton, so each holder gets its own fresh value only when
        // first read.
        stateHolder = h.d.a.c.e0.h_2.y2(StateHolderInitializer.INSTANCE);
    }
}
