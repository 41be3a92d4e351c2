package app.core

import android.content.SharedPreferences
import app.data.SurahRepositoryImpl
import app.fennoria.data.LastReadStore
import app.fennoria.data.QuizApi
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.DateValue
import app.model.history.VerseSpan
import app.model.history.startOfDay
import com.lorvevia.funmurojaah.fennoria_gateway.QuizResultRequest
import com.lorvevia.funmurojaah.quiz.base.QuizResult
import com.lorvevia.funmurojaah.remote.DefaultResponse

/**
 * Quiz results go to the server; the day's quiz challenge (a few verses, going on from the last
 * day's) and its progress are kept in the "Fennoria" preferences.
 */
class FennoriaRepositoryImpl(
    private val lastReadStore: LastReadStore,
    private val surahRepository: SurahRepositoryImpl,
    private val quizService: QuizApi,
    private val preferences: SharedPreferences
) : QuizRemoteDataSource {

    /**
     * A null idToken is passed on in the request as it is.
     */
    override suspend fun submitQuizResult(idToken: String?, deviceId: String, result: QuizResult): DefaultResponse =
        quizService.submitQuizResult(QuizResultRequest(idToken, deviceId, result))

    /** Today's quiz sessions of the user whose ID token is given. */
    override suspend fun getTodayQuizSessions(idToken: String): List<VerseSpan> =
        quizService.getQuizHistory(idToken, startOfDay().toString(), System.currentTimeMillis().toString())
            .quizResults.map {
                // Both ends take the session's one surah number, so a span never crosses surahs.
                VerseSpan(
                    VerseMetaDataRange(
                        VerseMetaData(it.surahNumber.toInt(), it.verseRange.start.toInt()),
                        VerseMetaData(it.surahNumber.toInt(), it.verseRange.end.toInt())
                    ),
                    it.timestamp.start,
                    it.timestamp.end
                )
            }

    override fun setProgress(progress: Int) {
        preferences.edit().putInt(PROGRESS_KEY, progress).apply()
    }

    /**
     * 0 until setProgress is first called, and again after each new challenge.
     */
    override fun getProgress(): Int = preferences.getInt(PROGRESS_KEY, 0)

    /**
     * The day's challenge: kept for that day once made; a new day's starts after the last one's
     * end and takes up to CHALLENGE_VERSES verses of one surah.
     */
    override fun getChallengeRange(dateValue: DateValue): VerseMetaDataRange {
        // 0 stands for no challenge saved yet.
        val surah = preferences.getInt("SURAH_KEY", 0)
        // Days are compared by DateValue's toString, so the stored text must match that form
        // exactly.
        if (surah != 0 && preferences.getString("DATE_KEY", null) == dateValue.toString()) {
            return VerseMetaDataRange(
                VerseMetaData(surah, preferences.getInt("START_VERSE_KEY", 1)),
                VerseMetaData(surah, preferences.getInt("END_VERSE_KEY", 1))
            )
        }
        // With no saved challenge resolveVerse gets null; otherwise it gets the previous end
        // verse.
        val start = surahRepository.resolveVerse(
            if (surah == 0) null else VerseMetaData(surah, preferences.getInt("END_VERSE_KEY", 1))
        )
        // Used to cut the range at the surah's end.
        val lastVerse = surahRepository.getSurah(start.surahNumber).numberOfVerses
        // Start 2:10 gives 2:10..2:14; start 2:284 in a 286-verse surah gives only 2:284..2:286.
        val range = VerseMetaDataRange(
            start,
            VerseMetaData(start.surahNumber, minOf(start.ayahNumber + CHALLENGE_VERSES - 1, lastVerse))
        )
        // Records the new range for the day before its progress is reset to 0.
        lastReadStore.saveLastRead(dateValue, range)
        setProgress(0)
        return range
    }

    companion object {
        /**
         * Only the progress key is a constant; the challenge keys are literals in
         * getChallengeRange.
         */
        private const val PROGRESS_KEY = "PROGRESS_KEY"
        /**
         * Upper bound on verses per challenge; the surah's end can make it shorter.
         */
        private const val CHALLENGE_VERSES = 5
    }
}
