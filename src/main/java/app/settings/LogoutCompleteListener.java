package app.settings;

import android.content.Context;
import android.content.Intent;

import com.lorvevia.funmurojaah.settings.SettingsActivity;

import l.z.c.o;

/**
 * Runs once the logout task completes, whatever its outcome, and then leaves the settings screen.
 */
public final class LogoutCompleteListener<TResult> implements h.d.a.b.m.d<Void> {
    public final SettingsActivity settingsActivity;

    public LogoutCompleteListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void a(h.d.a.b.m.i<Void> task) {
        o.e(task, "it");
        SettingsActivity settingsActivity = this.settingsActivity;
        SettingsViewModel presenter = settingsActivity.settingsPresenter;
        if (presenter != null) {
            Context applicationContext = settingsActivity.getApplicationContext();
            o.d(applicationContext, "applicationContext");
            o.e(applicationContext, "applicationContext");
            // The logout broadcast goes out before user data is cleared and the screen closes, so
            // receivers learn of it first.
            q.r.a.a.a(applicationContext).c(new Intent("logout-event"));
            presenter.fennoriaGateway.clearUserData();
            this.settingsActivity.finish();
            return;
        }
        // Reaching here means the presenter was never set; this throws instead of continuing.
        o.n("settingsPresenter");
        throw null;
    }
}
