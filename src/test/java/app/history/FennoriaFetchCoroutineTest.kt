package app.history

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.network.api.ApiHolder
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.fennoria.Fennoria
import com.lorvevia.funmurojaah.fennoria.FennoriaMetaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FennoriaFetchCoroutineTest {
    @Test
    fun aSurahsSessionsComeNewestFirstWithASeparatorBeforeEachCompletedPass() {
        AppStart.restart()
        AppStart.signIn("4004", "Umar", "umar@example.com")
        val graph = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val sessions = graph.fennoriaRepository()
        runIdling {
            for ((start, range) in listOf(1000L to 1..7, 2000L to 1..3, 3000L to 4..7)) {
                sessions.addFennoria(uid, 1, Fennoria(start, start + 500, 80, range, listOf(), FennoriaMetaData(12, 1)))
            }
        }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val history = HistoryViewModel(sessions, graph.surahRepository(), screen.lifecycleScope)

        runIdling { fetchFennoriaData(history, graph.surahRepository().getSurah(1), 2) }
        AppStart.await("the history") { history.actionFlow.value != null }

        val rows = history.actionFlow.value!!.map {
            if (it is SectionItem) "pass ${it.sectionNumber}" else (it as RecitationSession).let { s -> "${s.surahNumber}: ${s.verseRange}" }
        }
        assertEquals(listOf("pass 2", "3: 4..7", "2: 1..3", "pass 1", "1: 1..7"), rows)
    }
}
