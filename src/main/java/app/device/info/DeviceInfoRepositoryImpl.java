/*
 * Stores one device-info string in private shared preferences and checks whether a given string
 * matches the stored one. Both suspend-style methods finish synchronously and return their value
 * directly instead of suspending, so the continuation is never used.
 */
package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceInfoRepositoryImpl implements DeviceInfoRepository {

    public static final Companion Companion = new Companion(null);

    public final SharedPreferences preferences;

    public DeviceInfoRepositoryImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceInfoSharedPreference",
                Context.MODE_PRIVATE
        );
        Intrinsics.checkNotNullExpressionValue(sharedPreferences,
                "context.getSharedPrefere\u2026ontext.MODE_PRIVATE\n    )"
        );
        this.preferences = sharedPreferences;
    }

    @Override
    public Object saveDeviceInfo(String deviceInfo, Continuation<? super Unit> continuation) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isDeviceInfoSaved sees the new value immediately.
        preferences.edit().putString("DEVICE_INFO_KEY", deviceInfo).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object isDeviceInfoSaved(String deviceInfo, Continuation<? super Boolean> continuation) {
        // A null-safe comparison: when nothing is stored, only a null argument counts as saved.
        return Intrinsics.areEqual(preferences.getString("DEVICE_INFO_KEY", null),
                deviceInfo);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
