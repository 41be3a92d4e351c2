/*
 * Ends a recitation by saving the verse span and its start and end times to the history
 * repository, then signalling finish. An ID token and a start verse not after the end verse are
 * both required; otherwise an invalid-range or failure state is posted. The work is bracketed by
 * the default and empty home events.
 */
package app.recite.page

import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.VerseSpan

internal suspend fun RecitePresenter.endRecite(startVerse: VerseMetaData, endVerse: VerseMetaData, startTimeMillis: Long, endTimeMillis: Long) {
    eventLiveData.value = HomeDefaultState
    userFirebaseService.fetchIdToken()?.let { idToken ->
        if (startVerse <= endVerse) {
            try {
                quranHistoryRepository.saveRecitation(idToken, VerseSpan(
                    VerseMetaDataRange(startVerse, endVerse),
                    startTimeMillis,
                    endTimeMillis
                ))
                finishLiveData.value = true
            } catch (ex: Throwable) {
                throwableRecorder.onError(ex)
                stateLiveData.value = Failure(ex)
            }
        } else {
            stateLiveData.value = InvalidRange.INSTANCE
        }
    } ?: let {
        stateLiveData.value = Failure(IllegalStateException("Invalid Token"))
    }
    eventLiveData.value = HomeEmptyState
}
