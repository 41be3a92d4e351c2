package app.home;

import account.settings.UserSettingsStore;

import l.z.c.o;

/**
 * Holds the update manager, the settings store and the lifecycle scope; each is rejected when null
 * at construction.
 */
public final class MainScreenController {

    public final h.d.a.d.a.a.b appUpdateManager;
    public final UserSettingsStore userSettingsRepository;
    public final q.p.i lifecycleCoroutineScope;
    /**
     * The holder is built lazily by StateHolderFactory, so nothing is created until it is first
     * read.
     */
    public final l.f lazyHolder = h.d.a.c.e0.h_2.y2(StateHolderFactory.INSTANCE);

    public MainScreenController(h.d.a.d.a.a.b appUpdateManager, UserSettingsStore userSettingsStore, q.p.i lifecycleCoroutineScope) {
        o.e(appUpdateManager, "appUpdateManager");
        o.e(userSettingsStore, "userSettingsRepository");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.appUpdateManager = appUpdateManager;
        this.userSettingsRepository = userSettingsStore;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
    }
}
