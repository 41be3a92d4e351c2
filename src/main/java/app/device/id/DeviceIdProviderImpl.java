/*
 * Returns an identifier for the device: the Android secure setting android_id when present,
 * otherwise a random id generated once and kept in private shared preferences, so later calls
 * return the same value.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;


public final class DeviceIdProviderImpl implements DeviceIdProvider {

    public final Context context;

    public DeviceIdProviderImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // The fallback runs only when the secure setting yields null; an id stored by an earlier
        // call wins over generating a new one.
        if (deviceId == null) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("DeviceIdSharedPreference", Context.MODE_PRIVATE);
            deviceId = sharedPreferences.getString("DeviceId", null);
            if (deviceId == null) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
                // A 36-character UUID string loses its four hyphens, leaving 32 hex characters.
                deviceId = uuid.replace("-", "");
                sharedPreferences.edit().putString("DeviceId", deviceId).apply();
            }
        }
        return deviceId;
    }
}
