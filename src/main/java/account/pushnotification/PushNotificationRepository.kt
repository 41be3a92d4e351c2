/*
 * Registers this device's push token with the backend and stores the last token accepted, so an
 * unchanged token is skipped unless forced; failures go to the error listener, not the caller.
 */
package account.pushnotification

import app.callback.ErrorListener
import app.device.id.DeviceIdProvider
import com.lorvevia.funmurojaah.user.push_notification.PushNotificationData
import retrofit2.HttpException

class PushNotificationRepository(
    private val pushNotificationCache: PushTokenStore,
    private val pushNotificationService: PushNotificationService,
    private val deviceIdProvider: DeviceIdProvider,
    private val throwableRecorder: ErrorListener
): PushTokenRepository {

    override suspend fun syncPushToken(token: String, force: Boolean) {
        val oldToken = pushNotificationCache.getToken()

        // With nothing stored, a placeholder is saved and no registration happens until a later
        // call.
        if (oldToken == null) {
            pushNotificationCache.saveToken("")
            return
        }

        if (!force && token == oldToken)
            return
        try {
            val response = pushNotificationService.registerFcmToken(
                PushNotificationData(
                    deviceId = deviceIdProvider.getDeviceId(),
                    fcmToken = token
                )
            )

            // Stored only on success, so a failed token still differs from the stored one and is
            // retried on the next sync.
            if (response.isSuccessful) {
                pushNotificationCache.saveToken(token)
            }
            else {
                throwableRecorder.onError(HttpException(response))
            }
        }
        catch (throwable: Throwable) {
            throwableRecorder.onError(throwable)
        }
    }

}
