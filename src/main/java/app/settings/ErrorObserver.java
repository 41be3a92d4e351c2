package app.settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.core.ColorRes;
import app.core.IdResources;
import app.core.StringIds;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseNetworkException;
import com.lorvevia.funmurojaah.settings.SettingsActivity;

import java.net.ConnectException;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Receives a pair of throwable and fatal flag, and reports it with a red snackbar.
 */
public final class ErrorObserver implements Observer {
    public final SettingsActivity settingsActivity;

    public ErrorObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onChanged(Object value) {
        Pair pair = (Pair) value;
        Throwable throwable = (Throwable) pair.getFirst();
        boolean fatal = (Boolean) pair.getSecond();
        // Only a fatal error disables the switches and chips; a non-fatal error leaves them
        // usable.
        if (fatal) {
            // A fatal error leaves the settings controls disabled
            SwitchCompat switch_reminder = (SwitchCompat) settingsActivity.findViewById(IdResources.switch_reminder);
            Intrinsics.checkNotNullExpressionValue(switch_reminder, "switch_reminder");
            switch_reminder.setEnabled(false);
            SwitchCompat switch_auto_next = (SwitchCompat) settingsActivity.findViewById(IdResources.switch_auto_next);
            Intrinsics.checkNotNullExpressionValue(switch_auto_next, "switch_auto_next");
            switch_auto_next.setEnabled(false);
            Chip chip_indonesia = (Chip) settingsActivity.findViewById(IdResources.chip_indonesia);
            Intrinsics.checkNotNullExpressionValue(chip_indonesia, "chip_indonesia");
            chip_indonesia.setEnabled(false);
            Chip chip_english = (Chip) settingsActivity.findViewById(IdResources.chip_english);
            Intrinsics.checkNotNullExpressionValue(chip_english, "chip_english");
            chip_english.setEnabled(false);
        }
        // Order matters: the connection-specific type is tested before ConnectException, and
        // anything else falls back to the unexpected-error text.
        final String string = settingsActivity.getString(throwable instanceof FirebaseNetworkException ? StringIds.error_no_connection : throwable instanceof ConnectException ? StringIds.error_server : StringIds.error_unexpected);
        Intrinsics.checkNotNullExpressionValue(string, "when (throwable) {\n     \u2026unexpected)\n            }");
        // A fatal error gets an indefinite snackbar (-2) that stays until dismissed; otherwise the
        // short duration (0) is used.
        Snackbar h = Snackbar.make(this.settingsActivity.findViewById(IdResources.layout_parent), string, fatal ? -2 : 0);
        h.setBackgroundTint(ContextCompat.getColor(settingsActivity, ColorRes.redPrimary));
        h.show();
    }
}
