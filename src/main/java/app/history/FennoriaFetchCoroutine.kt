package app.history

import android.util.Log
import app.home.HomeEmptyState
import app.model.SurahMetaData
import com.google.firebase.auth.FirebaseAuth
import java.util.Date

suspend fun fetchFennoriaData(presenter: HistoryViewModel, surah: SurahMetaData, total:Int) {

    Log.d("Thread", Thread.currentThread().toString())

    val auth=FirebaseAuth.getInstance()
    // Without a signed-in user nothing is fetched and only the loading state is closed.
    val user=auth.currentUser ?: return presenter.eventFlow.postValue(HomeEmptyState)

    val murojaahs =
        presenter.fennoriaGateway.getMurojaahs(user.uid,
             surah.surahNumber)

    // Sized for the worst case of one separator per session.
    val resultList = ArrayList<ResultItem>(murojaahs.size * 2)
    var totalSection = 0
    for ((index, fennoria) in murojaahs.withIndex()) {
        // Sessions are numbered downward, so the first fetched gets the highest number, e.g. 5
        // sessions yield 5, 4, 3, 2, 1.
        val resultItem = FennoriaSession(murojaahs.size - index,
            surah.surahName,
            fennoria.verseRange,
            (fennoria.endTimestamp - fennoria.startTimestamp),
            Date(fennoria.startTimestamp), fennoria.score,
            fennoria.verseResults)
        // a session ending on the last verse closes a full fennoria, so a separator goes before it
        if (resultItem.verseRange.last == surah.numberOfVerses) {
            // Section numbers count down from total, one per completed pass through the surah.
            val sectionItem = SectionItem(total - totalSection)
            resultList.add(sectionItem)
            totalSection++
        }
        resultList.add(resultItem)
    }
    presenter.eventFlow.postValue(HomeEmptyState)
    //show result list
    presenter.actionFlow.postValue(resultList)

}
