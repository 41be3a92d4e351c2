package app.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.network.api.ApiHolder
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.fennoria.FennoriaProgress
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import h.a.a.model.hurf.HurfUtil
import h.a.a.ui.hurfmatch.SimilarVerseFinder
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SaveResultCoroutineTest {
    @Test
    fun aSignedOutResultIsSavedToTheAccountOnceTheUserSignsIn() {
        val server = BackendServer.start()
        try {
            AppStart.startAgainst(server.baseUrl())
            val graph = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
            val letters = graph.quranRepository()
            val hurfUtil = HurfUtil(letters.hijaiyLetters, letters.sameHurfMap, letters.primaryHarakah)
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // built as ResultActivity.onCreate builds it
            val result = ResultViewModel(graph.verseGateway(), graph.surahRepository(), graph.fennoriaRepository(),
                SimilarVerseFinder(graph.quranPageLoader().similarHurfGroups, hurfUtil), screen.lifecycleScope, hurfUtil)
            // the extra of a whole pass over surah 1 finished while signed out, one wrong tap on verse 2
            val session = ResultData(93, 1..7, listOf(VerseResult(2, listOf(ViewModelAttempt(1, mutableListOf("جَ"))))))

            // "login now" succeeded: ResultActivity.onActivityResult shows the loading state and saves
            AppStart.signIn("5005", "Aisyah", "aisyah@example.com")
            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            val gateway = graph.fennoriaRepository()
            gateway.clearUserData()
            result.getEvents().value = HomeDefaultState
            screen.lifecycleScope.launch { result.saveResult(session, 1, 1_000L, this) }
            AppStart.await("the save") { result.getEvents().value == HomeEmptyState }

            val stored = runIdling { gateway.getMurojaahs(uid, 1) }.single()
            gateway.clearUserData()
            assertEquals(listOf(1_000L, 93, 1..7), listOf(stored.startTimestamp, stored.score, stored.verseRange))
            assertEquals(session.verseResults, stored.verseResults)
            assertEquals(FennoriaProgress(1, 0), runIdling { gateway.fetchUserData(uid) }!!.progressMap[1])
        } finally {
            server.stop()
        }
    }
}
