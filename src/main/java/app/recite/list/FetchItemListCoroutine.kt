package app.recite.list

import androidx.lifecycle.MutableLiveData
import app.home.item.JuzItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the enabled surahs, each at its starting page, with a header for every juz they start in,
 * in page order (a header before the surahs starting on its page), and posts them to the list.
 */
class FetchItemListCoroutine(
    private val viewModel: ReciteViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val surahs = surahRepository.getSurahList(false)
            .map { SurahPagePosition(it, quranPageRepository.getSurahStartPage(it)) }
        // distinct gives one header to a juz that several surahs start in.
        val headers = surahs.map { quranPageRepository.getJuzOfPage(it.pageNumber) }.distinct()
            .map { JuzItem(it, quranPageRepository.getJuzStartPage(it)) }
        // sortedBy is stable and headers come first in the concatenation. So when a juz and a
        // surah start on the same page, the header sorts first.
        val items = (headers + surahs).sortedBy { if (it is JuzItem) it.startingPage else (it as SurahPagePosition).pageNumber }
        @Suppress("UNCHECKED_CAST")
        (reciteListLiveData.value as MutableLiveData<List<Any>>).postValue(items)
    }
}
