/*
 * Retrofit call that posts PushNotificationData as the request body to register-fcm-token and
 * returns the whole Response wrapping a DefaultResponse.
 */
package account.pushnotification

import com.lorvevia.funmurojaah.remote.DefaultResponse
import com.lorvevia.funmurojaah.user.push_notification.PushNotificationData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationService {
    @POST("register-fcm-token")
    suspend fun registerFcmToken(@Body data: PushNotificationData): Response<DefaultResponse>
}
