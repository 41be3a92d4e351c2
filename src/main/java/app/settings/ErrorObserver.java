/*
 * Reacts to an error pair published for the settings screen. The first element is the throwable
 * and the second says whether the error is fatal. A fatal error first disables the reminder and
 * auto-next switches and both language chips. Then every error is mapped to one of three localized
 * messages and shown in a red snackbar anchored to the parent layout.
 */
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

public final class ErrorObserver implements Observer {
    public final SettingsActivity settingsActivity;

    public ErrorObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a Kotlin Pair of Throwable and Boolean. Any other type fails the cast
        // with a ClassCastException, and a null second element fails the unboxing below with a
        // NullPointerException.
        Pair pair = (Pair) value;
        Throwable throwable = (Throwable) pair.getFirst();
        boolean fatal = (Boolean) pair.getSecond();
        if (fatal) {
            // A fatal error leaves the settings controls disabled
            SwitchCompat reminderSwitch = settingsActivity.findViewById(IdResources.switch_reminder);
            // Each lookup is checked, so a missing view throws right away with the view's id name
            // in the message instead of failing later on setEnabled.
            Intrinsics.checkNotNullExpressionValue(reminderSwitch, "switch_reminder");
            reminderSwitch.setEnabled(false);
            SwitchCompat autoNextSwitch = settingsActivity.findViewById(IdResources.switch_auto_next);
            Intrinsics.checkNotNullExpressionValue(autoNextSwitch, "switch_auto_next");
            autoNextSwitch.setEnabled(false);
            Chip indonesianChip = settingsActivity.findViewById(IdResources.chip_indonesia);
            Intrinsics.checkNotNullExpressionValue(indonesianChip, "chip_indonesia");
            indonesianChip.setEnabled(false);
            Chip englishChip = settingsActivity.findViewById(IdResources.chip_english);
            Intrinsics.checkNotNullExpressionValue(englishChip, "chip_english");
            englishChip.setEnabled(false);
        }
        // The order of the tests matters. FirebaseNetworkException picks the no-connection text
        // and ConnectException picks the server text. Anything else, including a null throwable,
        // falls through to the unexpected-error text.
        final String message = settingsActivity.getString(throwable instanceof FirebaseNetworkException ? StringIds.error_no_connection : throwable instanceof ConnectException ? StringIds.error_server : StringIds.error_unexpected);
        Intrinsics.checkNotNullExpressionValue(message, "when (throwable) {\n     \u2026unexpected)\n            }");
        // A fatal error gets an indefinite snackbar that stays until dismissed; otherwise the long
        // duration is used.
        Snackbar snackbar = Snackbar.make(this.settingsActivity.findViewById(IdResources.layout_parent), message, fatal ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        // The red tint is applied to fatal and non-fatal errors alike.
        snackbar.setBackgroundTint(ContextCompat.getColor(settingsActivity, ColorRes.redPrimary));
        snackbar.show();
    }
}
