/*
 * Retrofit endpoints for posting a quiz result and reading quiz history in a timestamp range.
 */
package app.fennoria.data

import com.lorvevia.funmurojaah.fennoria_gateway.GetQuizHistoryResponse
import com.lorvevia.funmurojaah.fennoria_gateway.QuizResultRequest
import com.lorvevia.funmurojaah.remote.DefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API for quiz.
 */
interface QuizApi {
    @POST("/submit-quiz-result")
    suspend fun submitQuizResult(@Body request: QuizResultRequest): DefaultResponse

    /**
     * Unlike submit, this path has no leading slash, so Retrofit resolves it under the base URL's
     * path, not the host root.
     */
    @GET("get-quiz-history")
    suspend fun getQuizHistory(
        @Query("userToken") userToken: String,
        @Query("fromTimestamp") fromTimestamp: String,
        @Query("untilTimestamp") untilTimestamp: String
    ): GetQuizHistoryResponse
}
