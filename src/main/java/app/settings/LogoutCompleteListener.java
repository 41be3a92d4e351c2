/*
 * Finishes a logout once its task completes, whatever the task's outcome. It broadcasts a local
 * logout-event intent, clears stored user data through the presenter's repository and closes the
 * settings screen.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.lorvevia.funmurojaah.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutCompleteListener implements OnCompleteListener<Void> {
    public final SettingsActivity settingsActivity;

    public LogoutCompleteListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        SettingsActivity settingsActivity = this.settingsActivity;
        SettingsViewModel presenter = settingsActivity.settingsPresenter;
        if (presenter != null) {
            Context applicationContext = settingsActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // The broadcast goes through LocalBroadcastManager, so only receivers registered in
            // this app process for the logout-event action get it.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(new Intent("logout-event"));
            presenter.fennoriaGateway.clearUserData();
            this.settingsActivity.finish();
            return;
        }
        // This is reached only when the presenter field is still null. The call throws, so the
        // throw null statement never executes.
        Intrinsics.throwUninitializedPropertyAccessException("settingsPresenter");
        throw null;
    }
}
