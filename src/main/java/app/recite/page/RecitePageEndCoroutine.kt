package app.recite.page

import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.VerseSpan

/**
 * Clears the home event first, and the last step always resets it to HomeEmptyState whatever the
 * outcome of the save.
 */
internal suspend fun RecitePresenter.endRecite(startPage: VerseMetaData, endPage: VerseMetaData, start: Long, end: Long) {
    eventLiveData.value = HomeDefaultState
    userFirebaseService.fetchIdToken()?.let { idToken ->
        if (startPage <= endPage) {
            try {
                quranHistoryRepository.saveRecitation(idToken, VerseSpan(
                    VerseMetaDataRange(startPage, endPage),
                    start,
                    end
                ))
                loadingLiveData.value = true
            } catch (ex: Throwable) {
                throwableRecorder.onError(ex)
                stateLiveData.value = Failure(ex)
            }
        } else {
            stateLiveData.value = Idle.INSTANCE
        }
    } ?: let {
        // Reached when fetchIdToken returns null, so nothing is saved.
        stateLiveData.value = Failure(IllegalStateException("Invalid Token"))
    }
    eventLiveData.value = HomeEmptyState
}
