/*
 * Maps the recite API's QuranMark wire shapes to and from VerseMetaData and VerseSpan. A span is
 * recorded locally only after the server accepts it: saveRecitation then writes its end mark to
 * preferences. getLastReadVerse reads those keys back only when the network call throws. The
 * fallback therefore holds the end of the last span this device saved successfully, not whatever
 * the server last knew.
 */
package app.data

import android.content.SharedPreferences
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.VerseSpan
import app.model.history.startOfDay
import app.remote.ReciteApi
import com.lorvevia.funmurojaah.gateway.recite.QuranMark
import com.lorvevia.funmurojaah.gateway.recite.SubmitReadQuranRequest

/**
 * The user's recitations, kept by the server; the last verse read is also kept in the "Recite"
 * preferences, for when the server can't be reached.
 */
class RecitationHistoryRepositoryImpl(
    private val reciteService: ReciteApi,
    private val preferences: SharedPreferences
) : RecitationHistoryRepository {

    /** Today's recitations. */
    override suspend fun getTodayRecitations(idToken: String): List<VerseSpan> =
        getRecitationsInRange(idToken, startOfDay(), System.currentTimeMillis())

    override suspend fun getLastReadVerse(idToken: String): VerseMetaData? {
        val lastMark = try {
            reciteService.getLastReadQuran(idToken).lastQuranMark
        } catch (e: Exception) {
            // With no local mark yet, the network failure is rethrown instead of inventing a
            // verse.
            if (!preferences.contains(SURAH_KEY)) throw e
            // Both keys are written in one edit in saveRecitation, so when SURAH_KEY exists the
            // verse key does too, and the defaults of 1 are not reached.
            QuranMark(preferences.getInt(SURAH_KEY, 1), preferences.getInt(VERSE_KEY, 1))
        }
        // A null lastQuranMark from the server gives a null result. The fallback path always
        // yields a mark.
        return lastMark?.let { VerseMetaData(it.surah, it.verse) }
    }

    /**
     * start and end go as decimal strings. getTodayRecitations passes the start of today and the
     * current time from System.currentTimeMillis.
     */
    override suspend fun getRecitationsInRange(idToken: String, start: Long, end: Long): List<VerseSpan> =
        reciteService.getReadQuranHistory(idToken, start.toString(), end.toString()).readQuranHistory.map {
            VerseSpan(
                VerseMetaDataRange(
                    VerseMetaData(it.startQuranMark.surah, it.startQuranMark.verse),
                    VerseMetaData(it.endQuranMark.surah, it.endQuranMark.verse)
                ),
                it.startTimestamp,
                it.endTimestamp
            )
        }

    override suspend fun saveRecitation(idToken: String, verseSpan: VerseSpan) {
        val range = verseSpan.verseRange
        val response = reciteService.submitReadQuran(
            SubmitReadQuranRequest(
                idToken,
                QuranMark(range.start.surahNumber, range.start.ayahNumber),
                QuranMark(range.end.surahNumber, range.end.ayahNumber),
                verseSpan.start,
                verseSpan.end
            )
        )
        // A non-null error in the reply becomes an IllegalStateException carrying that message,
        // thrown before the preferences are touched, so the previous local mark stays.
        response.error?.let { throw IllegalStateException(it) }
        // Only the span's end is kept: a span from 2:1 to 2:5 stores surah 2, verse 5. apply
        // updates memory at once and writes to disk in the background.
        preferences.edit()
            .putInt(SURAH_KEY, range.end.surahNumber)
            .putInt(VERSE_KEY, range.end.ayahNumber)
            .apply()
    }

    companion object {
        private const val SURAH_KEY = "LAST_SURAH_KEY"
        private const val VERSE_KEY = "LAST_VERSE_KEY"
    }
}
