package app.recite.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Posts the signed-in user's last read verse, when there is one, for the continue button. */
class FetchLastVerseCoroutine(
    private val viewModel: ReciteViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // With no token or no last verse, nothing is posted, and any verse posted earlier stays.
        val lastVerse = userFirebaseService.fetchIdToken()?.let { quranHistoryRepository.getLastReadVerse(it) }
        if (lastVerse != null) {
            getContinueLiveData().postValue(lastVerse)
        }
    }
}
