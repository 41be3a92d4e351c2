/*
 * Drives the loading dialog of the settings screen from a BaseState stream. The HomeDefaultState
 * value opens the dialog, and any other state dismisses the current dialog if one exists.
 */
package app.settings;

import android.app.ProgressDialog;

import app.home.BaseState;
import app.home.HomeDefaultState;

import com.lorvevia.funmurojaah.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final SettingsActivity settingsActivity;

    public LoadingStateObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onChanged(Object baseState) {
        // This is an equality test against the single default instance. A null state is not equal
        // to it, so null takes the dismiss path.
        if (Intrinsics.areEqual((BaseState) baseState, HomeDefaultState.INSTANCE)) {
            SettingsActivity.showLoadingDialog(settingsActivity);
            return;
        }
        ProgressDialog progressDialog = settingsActivity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
