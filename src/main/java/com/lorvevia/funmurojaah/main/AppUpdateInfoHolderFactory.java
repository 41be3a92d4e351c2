package com.lorvevia.funmurojaah.main;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a fresh MutableLiveData of AppUpdateInfo on every invoke; the 0 passed to super is the arity of invoke.
 */
public final class AppUpdateInfoHolderFactory extends Lambda implements Function0 {
    /**
     * The factory holds no state, so one shared instance serves every holder; each invoke still
     * makes a new LiveData.
     */
    public static final AppUpdateInfoHolderFactory INSTANCE = new AppUpdateInfoHolderFactory();

    public AppUpdateInfoHolderFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<AppUpdateInfo> invoke() {
        return new MutableLiveData<>();
    }
}
