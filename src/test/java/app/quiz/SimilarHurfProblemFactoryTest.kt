/*
 * Builds the questions for a verse of surah 1 from a freshly started app's data graph. It checks
 * which letters become questions, where they sit in the verse text and which look-alike options
 * they are offered with.
 */
package app.quiz

import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.network.api.ApiHolder
import app.quiz.Problem
import com.lorvevia.funmurojaah.app.AppStart
import app.text.HurfUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimilarHurfProblemFactoryTest {
    /** The verse's questions, built as HurfUtilProvider and SimilarHurfProvider build the finder. */
    private fun problemOf(verse: Int): Problem {
        // Empties the process-wide holders and reruns the application's onCreate before each
        // build.
        AppStart.restart()
        val graph = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
        val letters = graph.characterSets()
        val hurfUtil = HurfUtil(letters.hijaiyLetters, letters.sameHurfMap, letters.primaryHarakah)
        val finder = SimilarHurfProblemFactory(graph.similarHurfProvider().similarHurfGroups, hurfUtil)
        // verse - 1 turns the one-based verse number into a list index.
        return finder.createProblem(graph.verseGateway().getVersesOfSurah(1)[verse - 1])
    }

    @Test
    fun eachLetterWithLookAlikesAsksForItAmongTheLookAlikesWithTheSameMarks() {
        val problem = problemOf(2) // ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ
        val questions = problem.questions

        assertEquals(listOf("حَ", "دُ ", "رَ", "بِّ ", "عَٰ"), questions.map { it.originalText })
        assertEquals(listOf(2, 4, 8, 9, 12), questions.map { it.hijaiyIndex })
        // Each hurfCharRange cuts its originalText out of the verse, including the trailing space
        // after دُ and بِّ.
        assertEquals(questions.map { it.originalText }, questions.map { problem.verse.arabicText.substring(it.hurfCharRange) })
        // The options leave out the right letter and keep its marks, so حَ is offered with جَ and
        // خَ.
        assertEquals(
            listOf(setOf("جَ", "خَ"), setOf("ذُ "), setOf("زَ"), setOf("تِّ ", "ثِّ "), setOf("غَٰ")),
            questions.map { it.otherOptionsText })
    }

    @Test
    fun aLetterWithoutLookAlikesOfItsOwnIsAskedWithItsFirstMark() {
        val first = problemOf(5).questions[0] // إِيَّاكَ: hamza with kasra looks like ain with kasra

        assertEquals("إِ", first.originalText)
        assertEquals(setOf("عِ"), first.otherOptionsText)
    }
}
