/*
 * Forwards each UserSettings value it receives to SettingsActivity.applySettings, so the screen
 * reflects the stored preferences.
 */
package app.settings;

import app.reminder.model.UserSettings;

import com.lorvevia.funmurojaah.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class PreferenceObserver implements Observer {
    public final SettingsActivity settingsActivity;

    public PreferenceObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onChanged(Object value) {
        UserSettings userSettings = (UserSettings) value;
        // A null value is rejected here with an exception before it reaches applySettings.
        Intrinsics.checkNotNullExpressionValue(userSettings, "it");
        SettingsActivity.applySettings(settingsActivity, userSettings);
    }
}
