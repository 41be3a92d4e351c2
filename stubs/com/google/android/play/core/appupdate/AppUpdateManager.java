/*
 * Stand-in for Play in-app updates, which need the Play Store app: there is no store here, so no
 * update is available unless a test's own call offers one (kept in the app's preferences).
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private final SharedPreferences store;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        store = context.getSharedPreferences("PlayStoreStandIn", 0);
    }

    /** For tests only: the store offers an update of this priority (0 to 5). */
    public static void offerUpdate(Context context, int updatePriority) {
        context.getSharedPreferences("PlayStoreStandIn", 0).edit().putInt("updatePriority", updatePriority).commit();
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = store.contains("updatePriority")
                ? new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, store.getInt("updatePriority", 0))
                : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0);
        return new Task<>(info, null);
    }

    /** There is no store to show the flow: it starts only when an update is offered, and shows nothing. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is ever downloaded here, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return new Task<>(null, null);
    }
}
