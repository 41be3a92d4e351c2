/*
 * Stand-in for Play in-app updates' update information (see AppUpdateManager).
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int updatePriority;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int updatePriority, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.updatePriority = updatePriority;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int updatePriority() {
        return updatePriority;
    }

    /** DOWNLOADED once a flexible update's download has finished (see AppUpdateManager). */
    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Ignores the type, unlike Play, which checks each type.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
