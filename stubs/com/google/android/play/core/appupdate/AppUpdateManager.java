/*
 * Stand-in for Play in-app updates, which need the Play Store app: there is no store here, so no
 * update is available unless a test's own call offers one (kept in the app's preferences).
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private final SharedPreferences store;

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
}
