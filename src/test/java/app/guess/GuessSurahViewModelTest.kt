package app.guess

import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.network.api.ApiHolder
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuessSurahViewModelTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server

    @Before
    fun start() {
        AppStart.signIn("3003", "Fatimah", "fatimah@example.com")
    }

    @Test
    fun aWrongSurahThenTheRightSurahAndVerseAreSentInTheirOwnFields() {
        val viewModel = GuessSurahViewModel(RuntimeEnvironment.getApplication())
        viewModel.language = "EN"
        val events = mutableListOf<GuessSurahEvent>()
        GlobalScope.launch(Dispatchers.Unconfined) { viewModel.stateFlow.collect { events.add(it) } }
        viewModel.fetchData()
        AppStart.await("the week's verse") { viewModel.surahData.value != null }
        val verses = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()).verseGateway()
        val answer = listOf(1, 109, 110, 111, 112, 113, 114).flatMap { verses.getWordsOnPage(it) }
            .first { it.arabicText == viewModel.surahData.value!!.text }.verseMetaData
        val wrongSurah = if (answer.surahNumber == 2) 3 else 2

        viewModel.submitSurah(wrongSurah.toByte(), answer.ayahNumber.toShort())
        AppStart.await("the first result") { events.size == 1 }
        assertFalse((events[0] as SubmissionEvent).result.surahCorrect)
        val sent = server.guesses.values.single()[0].getAsJsonObject("submission")
        assertEquals(wrongSurah, sent["surah"].asInt)
        assertEquals(answer.ayahNumber, sent["verse"].asInt)

        server.nextGuess.clear()
        viewModel.submitSurah(answer.surahNumber.toByte(), answer.ayahNumber.toShort())
        AppStart.await("the second result") { events.size == 2 }
        assertTrue((events[1] as SubmissionEvent).result.verseCorrect)
        assertEquals(answer.surahNumber.toByte(), viewModel.surahData.value!!.solvedVerse)
        assertEquals(answer.ayahNumber.toShort(), viewModel.surahData.value!!.solvedSurah)
    }
}
