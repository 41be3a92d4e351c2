/*
 * Suspending contract for one user's recitation history, keyed by ID token: reading spans by day,
 * time window or last verse, and recording spans.
 */
package app.data

import app.model.VerseMetaData
import app.model.history.VerseSpan

interface RecitationHistoryRepository {
    suspend fun getTodayRecitations(idToken: String): List<VerseSpan>
    suspend fun getLastReadVerse(idToken: String): VerseMetaData?
    suspend fun getRecitationsInRange(idToken: String, start: Long, end: Long): List<VerseSpan>
    suspend fun saveRecitation(idToken: String, verseSpan: VerseSpan)
}
