/*
 * Retrofit GET of /splash-message. A null language leaves the query parameter out of the URL.
 */
package account.splash

import com.lorvevia.funmurojaah.account.message.SplashMessageResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SplashMessageService {
    @GET("/splash-message")
    suspend fun fetchSplashMessage(@Query("language") lang: String?): SplashMessageResponse
}
