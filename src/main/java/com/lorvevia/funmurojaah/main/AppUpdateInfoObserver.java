package com.lorvevia.funmurojaah.main;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import androidx.lifecycle.Observer;

/**
 * Chooses the update mode from the received info, starts that flow for the activity and records
 * the chosen mode on it.
 */
public final class AppUpdateInfoObserver implements Observer {

    public final MainActivity activity;

    public AppUpdateInfoObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // Only AppUpdateInfo may be delivered; any other value throws ClassCastException here.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        // Both halves must hold: priority at least 5 and an immediate update allowed.
        boolean passesThreshold = info.updatePriority() >= 5 && info.isUpdateTypeAllowed(1);
        boolean matchesState = info.updateAvailability() == 3;
        // mode 1 when either check holds, otherwise mode 0
        if (passesThreshold || matchesState) {
            // Both branches pass request code 2, so the mode can be told apart only through
            // updateType.
            this.activity.getMainPresenter().appUpdateManager.startUpdateFlowForResult(info, 1, this.activity, 2);
            // updateType mirrors the mode passed to the flow just above, so the two must be changed
            // together.
            this.activity.updateType = 1;
        } else {
            this.activity.getMainPresenter().appUpdateManager.startUpdateFlowForResult(info, 0, this.activity, 2);
            this.activity.updateType = 0;
        }
        // Runs after either branch, so it is reached whichever mode was chosen.
        this.activity.getMainPresenter().appUpdateManager.registerListener(this.activity);
    }
}
