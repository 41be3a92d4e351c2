/*
 * Bundles the app update manager, user settings store and lifecycle coroutine scope, each
 * null-checked at construction, plus a lazily created update info holder.
 */
package com.lorvevia.funmurojaah.main;

import account.settings.UserSettingsStore;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenController {

    public final AppUpdateManager appUpdateManager;
    public final UserSettingsStore userSettingsRepository;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    /**
     * The holder is built lazily by AppUpdateInfoHolderFactory, so nothing is created until it is first
     * read.
     */
    public final Lazy appUpdateInfoHolder = LazyKt.lazy(AppUpdateInfoHolderFactory.INSTANCE);

    public MainScreenController(AppUpdateManager appUpdateManager, UserSettingsStore userSettingsStore, LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        // A null store is reported under the name userSettingsRepository, which is the field's
        // name rather than the parameter's.
        Intrinsics.checkNotNullParameter(userSettingsStore, "userSettingsRepository");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.appUpdateManager = appUpdateManager;
        this.userSettingsRepository = userSettingsStore;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
    }
}
