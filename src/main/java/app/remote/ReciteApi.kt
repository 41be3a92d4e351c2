/*
 * Retrofit endpoints for recitations: submitting one, reading the history between two timestamps,
 * and reading the last recited verse. Each call suspends until the response body is decoded into
 * its declared type.
 */
package app.remote

import com.lorvevia.funmurojaah.gateway.recite.GetLastReadQuranResponse
import com.lorvevia.funmurojaah.gateway.recite.GetReadQuranHistoryResponse
import com.lorvevia.funmurojaah.gateway.recite.SubmitReadQuranRequest
import com.lorvevia.funmurojaah.remote.DefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit suspend endpoints.
 */
interface ReciteApi {
    @POST("submit-read-quran")
    suspend fun submitReadQuran(@Body request: SubmitReadQuranRequest): DefaultResponse

    /**
     * Both bounds go in the query as strings, so the caller must turn any numeric timestamp into
     * text.
     */
    @GET("get-read-quran-history")
    suspend fun getReadQuranHistory(
        @Query("userToken") userToken: String,
        @Query("fromTimestamp") fromTimestamp: String,
        @Query("untilTimestamp") untilTimestamp: String
    ): GetReadQuranHistoryResponse

    @GET("get-last-read-quran")
    suspend fun getLastReadQuran(@Query("userToken") userToken: String): GetLastReadQuranResponse
}
