/*
 * Applies a newly chosen language to the settings screen and restarts the screen. The locale is
 * pushed into both the activity's resources and the application context's resources. The change
 * listeners of the two switches and the Indonesian chip are then detached. Finally the activity is
 * finished and relaunched, so its views are inflated again under the new locale.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.widget.SwitchCompat;

import app.core.IdResources;

import com.google.android.material.chip.Chip;
import com.lorvevia.funmurojaah.settings.SettingsActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LocaleChangeObserver implements Observer {
    public final SettingsActivity settingsActivity;

    public LocaleChangeObserver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onChanged(Object value) {
        String language = (String) value;
        // The string is used as a bare language code, so the resulting locale carries no country
        // part.
        Locale locale = new Locale(language);
        SettingsActivity settingsActivity = this.settingsActivity;
        Resources resources = settingsActivity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        SettingsActivity.applyLocale(settingsActivity, locale, resources);
        // The same locale is also written to the application context's resources, so text loaded
        // through that context follows the change.
        Context applicationContext = settingsActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Resources appResources = applicationContext.getResources();
        Intrinsics.checkNotNullExpressionValue(appResources, "applicationContext.resources");
        SettingsActivity.applyLocale(settingsActivity, locale, appResources);
        ((SwitchCompat) this.settingsActivity.findViewById(IdResources.switch_reminder)).setOnCheckedChangeListener(null);
        ((SwitchCompat) this.settingsActivity.findViewById(IdResources.switch_auto_next)).setOnCheckedChangeListener(null);
        ((Chip) this.settingsActivity.findViewById(IdResources.chip_indonesia)).setOnCheckedChangeListener(null);
        // With the listeners detached above, view changes during teardown run no listener code of
        // this instance. Finishing before starting a new SettingsActivity leaves one settings
        // screen rather than two.
        this.settingsActivity.finish();
        this.settingsActivity.startActivity(new Intent(this.settingsActivity, SettingsActivity.class));
    }
}
