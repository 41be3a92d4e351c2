package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import app.core.ColorRes;
import app.core.IdResources;
import app.core.StringIds;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.lorvevia.funmurojaah.settings.SettingsActivity;

import java.net.ConnectException;

import l.z.c.o;

import q.p.s_2;

/**
 * Receives a pair of throwable and fatal flag, and reports it with a red snackbar.
 */
public final class ErrorObserver<T> implements s_2 {
    public final SettingsActivity settingsActivity;

    public ErrorObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void a(Object value) {
        l.j pair = (l.j) value;
        Throwable throwable = (Throwable) pair.o_2;
        boolean fatal = (Boolean) pair.p;
        // Only a fatal error disables the switches and chips; a non-fatal error leaves them
        // usable.
        if (fatal) {
            // A fatal error leaves the settings controls disabled
            SwitchCompat switch_reminder = (SwitchCompat) settingsActivity.findView(IdResources.switch_reminder);
            o.d(switch_reminder, "switch_reminder");
            switch_reminder.setEnabled(false);
            SwitchCompat switch_auto_next = (SwitchCompat) settingsActivity.findView(IdResources.switch_auto_next);
            o.d(switch_auto_next, "switch_auto_next");
            switch_auto_next.setEnabled(false);
            Chip chip_indonesia = (Chip) settingsActivity.findView(IdResources.chip_indonesia);
            o.d(chip_indonesia, "chip_indonesia");
            chip_indonesia.setEnabled(false);
            Chip chip_english = (Chip) settingsActivity.findView(IdResources.chip_english);
            o.d(chip_english, "chip_english");
            chip_english.setEnabled(false);
        }
        // Order matters: the connection-specific type is tested before ConnectException, and
        // anything else falls back to the unexpected-error text.
        final String string = settingsActivity.getString(throwable instanceof h.d.c.i ? StringIds.error_no_connection : throwable instanceof ConnectException ? StringIds.error_server : StringIds.error_unexpected);
        o.d(string, "when (throwable) {\n     \u2026unexpected)\n            }");
        // A fatal error gets an indefinite snackbar (-2) that stays until dismissed; otherwise the
        // short duration (0) is used.
        Snackbar h = Snackbar.h(this.settingsActivity.findView(IdResources.layout_parent), string, fatal ? -2 : 0);
        h.i(q.i.f.a.c(settingsActivity, ColorRes.redPrimary));
        h.j();
    }
}
