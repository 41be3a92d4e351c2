/*
 * Retrofit calls for user settings: a GET that reads them by the userToken query parameter, and a
 * POST that sends an update in the request body. Both suspend and return parsed bodies.
 */
package account.settings

import com.lorvevia.funmurojaah.account.settings.GetUserSettingsResponse
import com.lorvevia.funmurojaah.account.settings.UpdateUserSettingsRequest
import com.lorvevia.funmurojaah.remote.DefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserSettingsApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path.
     */
    @GET("/get-user-settings")
    suspend fun fetchUserSettings(@Query("userToken") userToken: String): GetUserSettingsResponse

    @POST("/update-user-settings")
    suspend fun updateUserSettings(@Body body: UpdateUserSettingsRequest): DefaultResponse
}
