package app.home2

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponentHolder
import app.di.ErrorReporterProvider
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.home.HomeEmptyState
import app.home.sections.MessageSection
import app.home.sections.ProgressSection
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.VerseSpan
import app.network.api.ApiHolder
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun theSectionsShowTodaysRecitingQuizWeeklyVerseAndTheKudosSent() {
        AppStart.signIn("5005", "Aisyah", "aisyah@example.com")
        val app = RuntimeEnvironment.getApplication()
        val data = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, app)
        val account = AppComponentHolder.accountComponent
        val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
        val presenter = HomePresenter(account.provideAccountService(), data.whatSurahService(), data.quranPageGateway(),
            data.reciteRepository(), data.reciteRepository(), data.fennoriaManager(), data.surahRepository(),
            account.provideKudosRepository(), account.providePushChannelService(), ErrorReporterProvider.Holder.instance.get(), scope, app)
        presenter.language = "EN"
        val now = System.currentTimeMillis()

        // Today 112:1-3 is recited and a kudos sent, then the home tab loads its sections.
        scope.launch {
            val token = presenter.userFirebaseService.fetchIdToken()!!
            data.reciteRepository().saveWord(token, VerseSpan(VerseMetaDataRange(VerseMetaData(112, 1), VerseMetaData(112, 3)), now - 60_000, now))
            SendKudos(presenter, "May your memorisation stay strong").sendKudos()
            FetchSections(presenter).fetchSections(this)
        }
        AppStart.await("the sections") { presenter.challengeLiveData.value != null }

        assertEquals(KudosSent.instance, presenter.getSurahLiveData().value)
        assertEquals(HomeEmptyState, presenter.getPageLiveData().value)
        val (quote, challenge, kudos) = presenter.challengeLiveData.value!!
        assertEquals("quote-section", quote!!.id)
        val (recite, quiz, guess) = challenge!!.items
        recite as ProgressSection
        assertEquals(listOf("today-challenge-recite", "Recite page 604", "3/15"), listOf(recite.id, recite.title, recite.currentProgressText))
        assertEquals(VerseMetaData(112, 4), presenter.nextVerseLiveData.value)
        quiz as ProgressSection
        assertEquals(listOf("today-challenge-fennoria", "Quiz of 5 verses", "0/5"), listOf(quiz.id, quiz.title, quiz.currentProgressText))
        guess as MessageSection
        assertEquals(listOf(true, "Guess the surah of this week's verse"), listOf(guess.message.isNotBlank(), guess.caption))
        val kudo = kudos!!.items.single() as MessageSection
        assertEquals(listOf("May your memorisation stay strong", "Aisyah", "Send kudos"), listOf(kudo.message, kudo.subtitle, kudos.bottomButton))
    }
}
