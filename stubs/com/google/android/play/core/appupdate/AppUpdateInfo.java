/*
 * Stand-in for Play in-app updates' update information (see AppUpdateManager).
 */
package com.google.android.play.core.appupdate;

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
}
