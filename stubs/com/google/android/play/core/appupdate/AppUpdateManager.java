/*
 * Stand-in for Play in-app updates, which need the Play Store app: there is no store here, so no
 * update is available unless a test's own call offers one (kept in the app's preferences). The
 * update flow opens the store's page for the app for result; a flexible update the flow starts is
 * downloaded at once (listeners hear DOWNLOADED) and completeUpdate installs it.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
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
                ? new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, store.getInt("updatePriority", 0),
                        store.getBoolean("downloaded", false) ? InstallStatus.DOWNLOADED : InstallStatus.UNKNOWN)
                : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0, InstallStatus.UNKNOWN);
        return new Task<>(info, null);
    }

    /** The flow starts only when an update is offered; it opens the store's page for the app. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            store.edit().putBoolean("downloaded", true).commit();
            new Handler(Looper.getMainLooper()).post(() -> {
                for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                    listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
                }
            });
        }
        return true;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Installs a downloaded update: afterwards the store offers none. */
    public Task<Void> completeUpdate() {
        if (store.getBoolean("downloaded", false)) {
            // Only clears the offer here; Play instead restarts the app to install the update.
            store.edit().clear().commit();
        }
        return new Task<>(null, null);
    }
}
