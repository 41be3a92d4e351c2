/*
 * Uploads the device ID, model, maker, OS release, app version and language. It first asks the
 * repository whether this app version is already saved, then posts through the service. On a
 * successful response it marks the version saved, so later calls return early until the app
 * version changes. Errors while building or posting go to the error listener instead of the
 * caller.
 */
package app.device.info

import android.os.Build
import app.callback.ErrorListener
import app.device.id.DeviceIdProvider
import com.lorvevia.funmurojaah.user.device_info.DeviceInfoData
import com.lorvevia.funmurojaah.user.device_info.PhoneInfo
import com.lorvevia.funmurojaah.user.device_info.PlatformInfo
import retrofit2.HttpException

class DeviceInfoSyncer(
    private val deviceInfoCache: DeviceInfoRepository,
    private val deviceInfoService: DeviceInfoService,
    private val deviceIdProvider: DeviceIdProvider,
    private val throwableRecorder: ErrorListener,
    private val appVersion: String
) : DeviceInfoUploader {
    /**
     * The saved-check runs before the try, so an exception from it reaches the caller rather than
     * the listener.
     */
    override suspend fun sendDeviceInfo(language: String) {
        // Device info is registered only once per app version.
        if (deviceInfoCache.isDeviceInfoSaved(appVersion)) return
        try {
            val phoneInfo = PhoneInfo(
                model = Build.MODEL,
                manufacturer = Build.MANUFACTURER,
                os = Build.VERSION.RELEASE
            )
            val platformInfo = PlatformInfo(
                platform = "ANDROID",
                platformVersion = appVersion,
                platformLanguage = language
            )
            val deviceInfoData = DeviceInfoData(
                deviceId = deviceIdProvider.getDeviceId(),
                phoneInfo = phoneInfo,
                platformInfo = platformInfo
            )
            // The cache is written only when the response is successful, so any other outcome leaves the
            // check above false and the next call posts again.
            val response = deviceInfoService.postDeviceInfo(deviceInfoData)
            if (response.isSuccessful) {
                deviceInfoCache.saveDeviceInfo(appVersion)
            } else {
                // A non-2xx reply is wrapped in retrofit's HttpException, so the listener gets the
                // status code and message.
                throwableRecorder.onError(HttpException(response))
            }
        } catch (t: Throwable) {
            throwableRecorder.onError(t)
        }
    }
}
