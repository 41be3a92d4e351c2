/*
 * Persists the last push token in a private SharedPreferences file under one key and reads it
 * back. Both methods have suspend signatures but finish without suspending, returning their result
 * directly and never touching the continuation.
 */
package account.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsPushTokenStore implements PushTokenStore {
    public static final Companion Companion = new Companion(null);
    private static final String KEY = "LAST_TOKEN_KEY";
    public final SharedPreferences prefs;

    public SharedPrefsPushTokenStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationSharedPreference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ontext.MODE_PRIVATE\n    )");
        this.prefs = sharedPreferences;
    }

    @Override
    public Object saveToken(String token, Continuation<? super Unit> $completion) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later getToken already sees the new token.
        prefs.edit().putString(KEY, token).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object getToken(Continuation<? super String> $completion) {
        // Returns null when no token has been saved yet.
        return prefs.getString(KEY, null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
