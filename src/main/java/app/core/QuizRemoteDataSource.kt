package app.core

import app.model.VerseMetaDataRange
import app.model.history.DateValue
import app.model.history.VerseSpan
import com.lorvevia.funmurojaah.quiz.base.QuizResult
import com.lorvevia.funmurojaah.remote.DefaultResponse

/**
 * Suspending operations appear from Java as Object-returning methods with a trailing Continuation.
 * They return either the result or the coroutine suspension marker.
 */
interface QuizRemoteDataSource {
    /**
     * Completes with a DefaultResponse. The caller supplies the user's ID token (null when signed
     * out) and the device id.
     */
    suspend fun submitQuizResult(idToken: String?, deviceId: String, result: QuizResult): DefaultResponse
    /**
     * Completes with the verse spans of today's quiz sessions of the user whose ID token is given.
     */
    suspend fun getTodayQuizSessions(idToken: String): List<VerseSpan>
    /**
     * Unlike the two methods above, these are plain blocking calls.
     */
    fun setProgress(progress: Int)
    /**
     * FennoriaRepositoryImpl returns 0 before any progress has been saved.
     */
    fun getProgress(): Int
    /**
     * FennoriaRepositoryImpl returns the same range for repeated calls on one day, and may make
     * and store a new range on a new day.
     */
    fun getChallengeRange(dateValue: DateValue): VerseMetaDataRange
}
