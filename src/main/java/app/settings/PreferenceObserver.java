package app.settings;

import app.reminder.model.UserSettings;

import com.lorvevia.funmurojaah.settings.SettingsActivity;

import l.z.c.o;

import q.p.s_2;

/**
 * Pushes each emitted user settings value into the settings screen controls.
 */
public final class PreferenceObserver<T> implements s_2 {
    public final SettingsActivity settingsActivity;

    public PreferenceObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void a(Object value) {
        UserSettings userSettings = (UserSettings) value;
        SettingsActivity settingsActivity = this.settingsActivity;
        // The emitted settings must not be null; the check fails fast before the screen is
        // updated.
        o.d(userSettings, "it");
        SettingsActivity.applyUserSettings(settingsActivity, userSettings);
    }
}
