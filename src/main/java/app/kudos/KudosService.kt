/*
 * Retrofit endpoints behind kudos: sending posts a request body, and listing passes the language
 * as a query parameter and returns the server's responses.
 */
package app.kudos

import com.lorvevia.funmurojaah.account.kudos.KudosRequest
import com.lorvevia.funmurojaah.account.kudos.KudosResponse
import com.lorvevia.funmurojaah.remote.DefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KudosService {
    @POST("/send-kudos")
    suspend fun sendKudos(@Body request: KudosRequest): DefaultResponse

    @GET("/get-kudos")
    suspend fun getKudos(@Query("language") language: String): List<KudosResponse>
}
