/*
 * Runs the quiz presenter on Robolectric against the server the BackendStart rule starts. start()
 * builds the data graph and letter finder, passes both to the presenter through providers and
 * fills presenter.problems with surah 1's questions. endAfterVerse turns taps into an attempt
 * history, ends the session and waits on the main looper for the result.
 */
package app.quiz

import android.util.SparseArray
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponentHolder
import app.di.ErrorReporter
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.network.api.ApiHolder
import app.result.ResultData
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import app.text.HurfUtil
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuizPresenterTest {
    @get:Rule
    val started = BackendStart()
    /**
     * This is a getter rather than a stored value, because the rule assigns its server only in
     * before(), after this instance already exists.
     */
    private val server get() = started.server
    private lateinit var graph: DataComponentImpl
    private lateinit var finder: SimilarHurfProblemFactory
    private lateinit var presenter: QuizPresenter

    @Before
    fun start() {
        graph = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
        val letters = graph.characterSets()
        // The presenter gets this same finder below, so the problems set at the end of start() are
        // the ones it would build itself.
        finder = SimilarHurfProblemFactory(graph.similarHurfProvider().similarHurfGroups, HurfUtil(letters.hijaiyLetters, letters.sameHurfMap, letters.primaryHarakah))
        val account = AppComponentHolder.accountComponent
        // The scope of a set-up activity is active and runs on the main looper, which
        // AppStart.await turns.
        val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
        presenter = QuizComponentFactory(
            Provider { graph.verseGateway() }, Provider { graph.surahRepository() }, Provider { graph.fennoriaManager() },
            Provider { graph.fennoriaRepository() }, Provider { account.provideDeviceIdProvider() },
            Provider { graph.userSettingsRepository() }, Provider { account.provideAuthSession() },
            Provider<ProblemFactory> { finder }, Provider { scope }, Provider { ErrorReporter() }
        ).get()
        // all questions of surah 1 (Hard), as QuizActivity.startQuiz hands them over
        presenter.problems = graph.verseGateway().getVersesOfSurah(1).map { finder.createProblem(it) }
    }

    /** Ends the session at verse startVerse as QuizActivity does once it has moved past it, taps as QuizOptionClickListener records them. */
    private fun endAfterVerse(startVerse: Int, taps: List<List<String>>): ResultData {
        val slot = SparseArray<ViewModelAttempt>()
        // The i-th tap list goes to the i-th question, keyed by its hijaiyIndex, so taps needs one
        // entry per question, five for verse 2.
        presenter.problems[startVerse - 1].questions.forEachIndexed { i, q -> slot.append(q.hijaiyIndex, ViewModelAttempt(q.hijaiyIndex, taps[i].toMutableList())) }
        // Verse numbers are one-based, so startVerse - 1 is the same index used into
        // presenter.problems.
        presenter.endSession(QuizData(1, startVerse - 1), startVerse, 0, AttemptHistory(startVerse, mutableListOf(slot)), presenter.problems, 1_000L)
        // The result arrives asynchronously, so the main looper runs until resultLiveData is set.
        AppStart.await("the result") { presenter.resultLiveData.value != null }
        return presenter.resultLiveData.value!!
    }

    @Test
    fun theScoreIsTheMeanOfQuestionScoresAndASkippedQuestionScoresZero() {
        // verse 2: حَ among 3 options, right on the second tap (66); دُ skipped (0); three first-try answers (100)
        // Nothing in the app writes the "SKIP" marker yet; it is put here as the presenter reads it.
        val result = endAfterVerse(2, listOf(listOf("جَ", "حَ"), listOf("ذُ ", "SKIP"), listOf("رَ"), listOf("بِّ "), listOf("عَٰ")))

        // This is an integer mean: (66 + 0 + 300) / 5 = 366 / 5 = 73.
        assertEquals((66 + 0 + 3 * 100) / 5, result.score)
        assertEquals(2..2, result.verseRange)
        assertEquals(1, server.quizResults.size)
    }

    @Test
    fun easyKeepsTwoQuestionsPerVerseAndMediumHalfButAtLeastOne() {
        val counts = presenter.problems.map { it.questions.size }
        val easy = presenter.problems.map { presenter.pickRandomIndices(it.questions.indices, minOf(2, it.questions.size)) }
        val medium = presenter.problems.map { presenter.pickRandomIndices(it.questions.indices, maxOf(1, it.questions.size / 2)) }

        assertEquals(listOf(6, 5, 4, 1, 8, 7, 15), counts)
        assertEquals(listOf(2, 2, 2, 1, 2, 2, 2), easy.map { it.size })
        // maxOf(1, size / 2) gives 6→3, 5→2, 4→2, 1→0 raised to 1, 8→4, 7→3 and 15→7. The easy cap
        // of 2 likewise leaves verse 4's single question at 1.
        assertEquals(listOf(3, 2, 2, 1, 4, 3, 7), medium.map { it.size })
        // Each kept index must be a real question index of its verse. The zip pairs the easy
        // picks, then the medium ones, with the verses in order.
        assertEquals(true, (easy + medium).zip(presenter.problems + presenter.problems).all { (kept, p) -> p.questions.indices.toSet().containsAll(kept) })
    }
}
