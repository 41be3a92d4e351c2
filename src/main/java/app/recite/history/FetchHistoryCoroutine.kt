/*
 * Runs as a coroutine body against the history view model: it marks the run with HomeDefaultState,
 * reads the day's sessions through the history repository, maps each one to a row using the surah
 * and page repositories, and routes any failure to throwableRecorder.
 */
package app.recite.history

import androidx.lifecycle.MutableLiveData
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.model.VerseMetaData
import app.model.history.startOfDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the recitations of the day dayBefore days back from today: a null list when no user is
 * signed in, else one item per session. The last read verse goes to lastVerseLiveData, where the
 * "start reciting" button reads it.
 */
class FetchHistoryCoroutine(
    private val viewModel: HistoryViewModel,
    private val dayBefore: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        getStateLiveData().postValue(HomeDefaultState)
        try {
            val token = userFirebaseService.fetchIdToken()
            if (token == null) {
                getHistoryLiveData().postValue(null)
            } else {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
                // With dayBefore 0, the range runs from today's midnight through one millisecond
                // before tomorrow's, since startOfDay(-1) moves a day forward.
                getHistoryLiveData().postValue(quranHistoryRepository.getRecitationsInRange(token, startOfDay(dayBefore), startOfDay(dayBefore - 1) - 1).map {
                    // Pages are counted inclusively, so a session from page 3 to page 4 counts 2;
                    // minutes are truncated, so 150,000 ms gives 2.
                    HistoryItem(
                        timeFormat.format(Date(it.start)),
                        verseText(it.verseRange.start),
                        verseText(it.verseRange.end),
                        quranPageRepository.getPageOfVerse(it.verseRange.end) - quranPageRepository.getPageOfVerse(it.verseRange.start) + 1,
                        ((it.end - it.start) / 60_000).toInt()
                    )
                })
                @Suppress("UNCHECKED_CAST")
                (lastVerseLiveData.value as MutableLiveData<VerseMetaData?>).postValue(quranHistoryRepository.getLastReadVerse(token))
            }
        } catch (ex: Throwable) {
            throwableRecorder.onError(ex)
        }
        // Outside the try, so the state returns to HomeEmptyState after failures too.
        getStateLiveData().postValue(HomeEmptyState)
    }

    private fun HistoryViewModel.verseText(verse: VerseMetaData) = "${surahRepository.getSurah(verse.surahNumber).surahName} : ${verse.ayahNumber}"
}
