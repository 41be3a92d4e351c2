/*
 * Stand-in for Play in-app updates' update information (see AppUpdateManager).
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int updatePriority;

    AppUpdateInfo(int updateAvailability, int updatePriority) {
        this.updateAvailability = updateAvailability;
        this.updatePriority = updatePriority;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int updatePriority() {
        return updatePriority;
    }

    /** Nothing is downloaded without a store. */
    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
