package app.data

import app.model.VerseMetaData
import app.model.history.VerseSpan

interface RecitationHistoryRepository {
    /**
     * Suspending calls return their result through the continuation, or a coroutine suspension
     * marker.
     */
    suspend fun getWordList(str: String): List<VerseSpan>
    suspend fun getVerseMetadata(str: String): VerseMetaData?
    suspend fun getWordListInRange(str: String, start: Long, end: Long): List<VerseSpan>
    suspend fun saveWord(str: String, verseSpan: VerseSpan)
}
