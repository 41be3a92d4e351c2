package app.recite

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.di.AppComponentHolder
import app.di.ErrorReporterProvider
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.home.HomeEmptyState
import app.home.item.JuzItem
import app.model.VerseMetaData
import app.network.api.ApiHolder
import app.recite.history.FetchHistoryCoroutine
import app.recite.history.HistoryItem
import app.recite.history.HistoryViewModel
import app.recite.list.FetchItemListCoroutine
import app.recite.list.FetchLastVerseCoroutine
import app.recite.list.ReciteViewModel
import app.recite.list.SurahPagePosition
import app.recite.page.Failure
import app.recite.page.RecitePresenter
import app.recite.page.endRecite
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReciteTabTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server
    private val data by lazy { AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()) }
    private val scope by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope }
    private val auth get() = AppComponentHolder.accountComponent.providePushChannelService()

    private fun presenter() = RecitePresenter(data.surahRepository(), data.quranPageGateway(), data.reciteRepository(), auth,
        ErrorReporterProvider.Holder.instance.get(), scope)

    /** Ends a recitation as the page reader does, in its scope, until the save is done. */
    private fun recite(presenter: RecitePresenter, from: VerseMetaData, to: VerseMetaData, start: Long, end: Long) {
        presenter.eventLiveData.value = null
        scope.launch { presenter.endRecite(from, to, start, end) }
        AppStart.await("the end of the save") { presenter.eventLiveData.value == HomeEmptyState }
    }

    private fun reciteViewModel() = ReciteViewModel(data.surahRepository(), data.quranPageGateway(), data.reciteRepository(), auth, scope, "EN")

    /** Loads one day of history as the history tab does, on IO in the tab's scope. */
    private fun history(dayBefore: Int): HistoryViewModel {
        val history = HistoryViewModel(data.surahRepository(), data.reciteRepository(), data.quranPageGateway(), auth,
            ErrorReporterProvider.Holder.instance.get(), scope)
        history.getHistoryLiveData().value = listOf(HistoryItem("not loaded", "", "", 0, 0))
        scope.launch(Dispatchers.IO, block = FetchHistoryCoroutine(history, dayBefore, null))
        AppStart.await("the day's history") { history.getStateLiveData().value == HomeEmptyState }
        return history
    }

    @Test
    fun theListHasTheEnabledSurahsUnderTheJuzTheyStartIn() {
        val list = reciteViewModel()
        list.lifecycleScope.launch(Dispatchers.IO, block = FetchItemListCoroutine(list, null))
        @Suppress("UNCHECKED_CAST")
        val items = list.reciteListLiveData.value as LiveData<List<Any>>
        AppStart.await("the list") { items.value != null }

        val rows = items.value!!.map { if (it is JuzItem) "juz ${it.juzNumber} p${it.startingPage}" else (it as SurahPagePosition).run { "${surahMetaData.surahNumber} p$pageNumber" } }
        assertEquals(listOf("juz 1 p1", "1 p1", "juz 30 p582", "109 p603", "110 p603", "111 p603", "112 p604", "113 p604", "114 p604"), rows)
    }

    @Test
    fun continueRecitingOffersTheVerseAfterTheLastOneRead() {
        AppStart.signIn("4004", "Umar", "umar@example.com")
        val now = System.currentTimeMillis()
        recite(presenter(), VerseMetaData(112, 1), VerseMetaData(112, 3), now - 60_000, now)
        val list = reciteViewModel()

        list.lifecycleScope.launch(Dispatchers.IO, block = FetchLastVerseCoroutine(list, null))
        AppStart.await("the last verse") { list.getContinueLiveData().value != null }

        assertEquals(listOf(112, 4), list.lastRecitePosition.run { listOf(width, height) })
    }

    @Test
    fun anEndedRecitationIsSavedAndAFailedSaveShowsTheError() {
        AppStart.signIn("4004", "Umar", "umar@example.com")
        val page = presenter()
        recite(page, VerseMetaData(113, 1), VerseMetaData(113, 5), 1_000, 61_000)

        assertEquals(true, page.loadingLiveData.value)
        val saved = server.recitations.values.single().single()
        assertEquals(listOf(113, 1, 113, 5), listOf(saved["startQuranMark"].asJsonObject["surah"].asInt, saved["startQuranMark"].asJsonObject["verse"].asInt,
            saved["endQuranMark"].asJsonObject["surah"].asInt, saved["endQuranMark"].asJsonObject["verse"].asInt))

        server.stop()
        recite(page, VerseMetaData(114, 1), VerseMetaData(114, 6), 61_000, 121_000)
        assertTrue(page.stateLiveData.value is Failure)
    }

    @Test
    fun aDayOfHistoryComesFromTheServerAndIsEmptyOnOtherDaysOrNullSignedOut() {
        assertNull(history(0).getHistoryLiveData().value)

        AppStart.signIn("4004", "Umar", "umar@example.com")
        val yesterdayNoon = Calendar.getInstance().apply { add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.timeInMillis
        recite(presenter(), VerseMetaData(1, 1), VerseMetaData(1, 7), yesterdayNoon, yesterdayNoon + 5 * 60_000)

        assertEquals(emptyList<HistoryItem>(), history(0).getHistoryLiveData().value)
        val yesterday = history(1)
        val item = yesterday.getHistoryLiveData().value!!.single()
        assertEquals(listOf("12:00", "Al-Fatihah : 1", "Al-Fatihah : 7", "1", "5"),
            listOf(item.time, item.startVerse, item.endVerse, "${item.pageCount}", "${item.minuteCount}"))
        assertEquals(VerseMetaData(1, 7), (yesterday.loadingLiveData.value as LiveData<*>).value)
    }
}
