/*
 * Turns a Destination value into navigation. OnBoardingDestination opens OnBoardingActivity and
 * MainDestination opens MainActivity. In both cases the splash activity is finished so it does not
 * stay on the back stack.
 */
package app.splash;

import android.content.Intent;

import com.lorvevia.funmurojaah.main.MainActivity;
import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity;
import com.lorvevia.funmurojaah.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SplashNavigationObserver implements Observer {
    public final SplashActivity splashActivity;

    public SplashNavigationObserver(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onChanged(Object value) {
        Destination destination = (Destination) value;
        // The checks use equality against the singleton instances, so a separately created object
        // of either subtype would not match.
        if (!Intrinsics.areEqual(destination, OnBoardingDestination.INSTANCE)) {
            if (Intrinsics.areEqual(destination, MainDestination.INSTANCE)) {
                this.splashActivity.startActivity(new Intent(this.splashActivity, MainActivity.class));
                this.splashActivity.finish();
                return;
            }
            // Any other value, including null, starts nothing and leaves the splash screen open.
            return;
        }
        this.splashActivity.startActivity(new Intent(this.splashActivity, OnBoardingActivity.class));
        this.splashActivity.finish();
    }
}
