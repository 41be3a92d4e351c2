/*
 * Applies a language string to the splash screen. It builds a locale from the string, makes that
 * locale the JVM default, and writes it into the activity's resource configuration so later
 * resource lookups use it.
 */
package app.splash;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorvevia.funmurojaah.splash.SplashActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SplashLocaleObserver implements Observer {
    public final SplashActivity splashActivity;

    public SplashLocaleObserver(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onChanged(Object value) {
        String language = (String) value;
        Locale locale = new Locale(language);
        // Changing the default locale affects the whole process, not only this activity.
        Locale.setDefault(locale);
        Resources resources = this.splashActivity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        configuration.setLocale(locale);
        // Pushes the edited configuration back into the resources so string lookups resolve
        // against the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
