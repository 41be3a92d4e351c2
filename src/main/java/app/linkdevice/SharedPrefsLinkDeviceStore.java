/*
 * Keeps a single linked flag for this device in a private SharedPreferences file. setLinked writes
 * the flag and isLinked reads it. Both match a suspend signature yet return immediately and ignore
 * the continuation.
 */
package app.linkdevice;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsLinkDeviceStore implements LinkDeviceStore {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SharedPreferences prefs;
    private static final String KEY = "LINK_DEVICE_KEY";

    public SharedPrefsLinkDeviceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. The file name differs from the one the push token store
        // uses, so the two stores never share a file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LinkDeviceSharedPreference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ontext.MODE_PRIVATE\n    )");
        this.prefs = sharedPreferences;
    }

    @Override
    public Object setLinked(boolean linked, Continuation<? super Unit> $completion) {
        // apply() changes the in-memory value at once and saves to disk in the background.
        this.prefs.edit().putBoolean(KEY, linked).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object isLinked(Continuation<? super Boolean> $completion) {
        // Defaults to false, so a device that has never called setLinked counts as not linked.
        return this.prefs.getBoolean(KEY, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
