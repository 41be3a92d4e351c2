/*
 * Stores onboarding completion as one boolean under COMPLETE_KEY in the preferences file named
 * OnBoardingSharedPreference, which the constructor opens once. markComplete writes true with
 * apply, which does not wait for the disk write; isComplete reads the value back and returns false
 * before any write.
 */
package app.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesOnBoardingGateway implements OnBoardingGateway {
    /**
     * The companion has no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    public final SharedPreferences prefs;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SharedPreferencesOnBoardingGateway(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("OnBoardingSharedPreference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ontext.MODE_PRIVATE\n    )");
        this.prefs = sharedPreferences;
    }

    @Override
    public void markComplete() {
        // apply updates the in-memory value at once, so a later isComplete returns true even
        // before the file is written.
        this.prefs.edit().putBoolean("COMPLETE_KEY", true).apply();
    }

    @Override
    public boolean isComplete() {
        return this.prefs.getBoolean("COMPLETE_KEY", false);
    }
}
