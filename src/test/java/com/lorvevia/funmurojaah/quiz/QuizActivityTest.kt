/*
 * Robolectric tests that drive the quiz screen end to end against the backend started by the
 * BackendStart rule. quizFromTab reaches the quiz the way a user does: through the main screen's
 * fennoria tab and a surah row. The quiz is then built from the intent the main screen started.
 * answer moves through questions by tapping the option whose text matches the current question's
 * originalText, then waits for the option adapter to be replaced. result waits until the quiz has
 * started ResultActivity and builds it from that intent. Each test then checks what the session
 * left behind: the result stored on the server, the history rows, the saved settings and the state
 * kept across a recreation.
 */
package com.lorvevia.funmurojaah.quiz

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryData
import app.quiz.QuizData
import app.quiz.QuizOptionClickListener
import app.quiz.options.OptionAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.history.HistoryActivity
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizActivityTest {
    @get:Rule
    val started = BackendStart()
    /**
     * A getter rather than a stored value, so each use reads the server from the rule after the
     * rule has started it.
     */
    private val server get() = started.server

    /** The quiz as the quiz tab opens it from a surah row. */
    private fun quizFromTab(position: Int): QuizActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.fennoria
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_surah)
        // The surah list fills asynchronously, so the tap waits until all nine rows are in the
        // adapter; before that the requested view holder may not exist.
        AppStart.await("the surah list") { list.adapter?.itemCount == 9 }
        // Measuring and laying out with a 20000-pixel height makes RecyclerView bind view holders
        // for the rows, so findViewHolderForAdapterPosition can return the tapped row instead of
        // null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click only records the started intent in the main activity's shadow;
        // nextStartedActivity takes it, so the quiz receives exactly the extras the surah row put
        // in.
        return Robolectric.buildActivity(QuizActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Looked up anew on each call because the quiz sets a new adapter per question, and answer
     * detects that by comparing adapter identity.
     */
    private fun options(quiz: QuizActivity) = quiz.findViewById<RecyclerView>(R.id.recycler_view_option).adapter as OptionAdapter

    /** Taps the current question's right option (after a wrong one if asked), then the next button if it shows. */
    private fun answer(quiz: QuizActivity, wrongFirst: Boolean = false) {
        val options = options(quiz)
        // With no options the screen offers its no-question button instead; clicking it advances,
        // and .let { } turns its Boolean into Unit so it can be returned.
        if (options.itemCount == 0) return quiz.findViewById<Button>(R.id.button_no_question).performClick().let { }
        // indexOfFirst yields -1 when no option text equals the question's originalText.
        val right = options.options.indexOfFirst { it.text == (options.itemClickListener as QuizOptionClickListener).question.originalText }
        if (wrongFirst) {
            // The wrong tap is the next option, wrapping around: with 4 options and the right one
            // at index 3 it taps index 0.
            options.itemClickListener!!.onItemClicked((right + 1) % options.itemCount)
            assertEquals(ContextCompat.getColor(quiz, R.color.answerIncorrect), options.options[(right + 1) % options.itemCount].backgroundColor)
        }
        options.itemClickListener!!.onItemClicked(right)
        val next = quiz.findViewById<View>(R.id.button_next)
        // The next button only shows when auto-next is off; with auto-next the quiz advances by
        // itself after a right answer.
        if (next.visibility == View.VISIBLE) next.performClick()
        // !== compares identity, so the wait ends only once a different adapter instance, the next
        // question's, is in place.
        AppStart.await("the next question") { options(quiz) !== options }
    }

    private fun result(quiz: QuizActivity): ResultActivity {
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity on the
        // following line can still take it; reading it with next here would consume it.
        AppStart.await("the result screen") { shadowOf(quiz).peekNextStartedActivity()?.component?.className == ResultActivity::class.java.name }
        return Robolectric.buildActivity(ResultActivity::class.java, shadowOf(quiz).nextStartedActivity).setup().get()
    }

    @Test
    fun aSessionOnSurah1FromTheQuizTabEndsOnItsResultStoredAndListedInItsHistory() {
        AppStart.signIn("3003", "Hafiz", "hafiz@example.com")
        // Sign-in completes asynchronously, and the uid is needed to find this user's result on
        // the server.
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val quiz = quizFromTab(1)

        // The preference sheet: 7 verses, a start verse outside them is refused, then Hard from verse 1.
        val sheet = quiz.supportFragmentManager.fragments.single().requireView()
        // Surah 1 has 7 verses, so the start verse 8 entered next falls outside them.
        assertEquals("7 verses", sheet.findViewById<TextView>(R.id.text_view_number_of_verse).text.toString())
        sheet.findViewById<EditText>(R.id.edit_text_stepper).setText("8")
        sheet.findViewById<Button>(R.id.button_start).performClick()
        AppStart.await("the message") { sheet.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Invalid starting verse" }
        sheet.findViewById<EditText>(R.id.edit_text_stepper).setText("1")
        sheet.findViewById<Chip>(R.id.chip_hard).performClick()
        sheet.findViewById<Button>(R.id.button_start).performClick()
        AppStart.await("the quiz") { quiz.findViewById<TextView>(R.id.text_view_current_verse)?.text?.contains("\uff3f") == true }
        // Hard gives one problem per verse of surah 1, with these question counts for verses 1 to
        // 7.
        assertEquals(listOf(6, 5, 4, 1, 8, 7, 15), quiz.quizPresenter.problems.map { it.questions.size })

        // Only the first question gets a wrong tap, so exactly one mistake is recorded in the
        // session.
        answer(quiz, wrongFirst = true)
        // answer raises problemNumber as questions are done; the loop stops when it reaches the
        // number of problems, 7 here.
        while (quiz.problemNumber < quiz.quizPresenter.problems.size) answer(quiz)

        val result = result(quiz)
        val score = result.findViewById<TextView>(R.id.text_view_score_value).text.toString()
        // The single mistake keeps the score below 100 but no lower than 90.
        assertTrue(score.toInt() in 90..99)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.button_view_incorrect_attempt).visibility)
        // single() also asserts that exactly one result was sent for this user.
        val sent = server.quizResults[uid]!!.single()
        // The sent score must equal the shown one, and the sent verse range must be 1 to 7, since
        // the session began at verse 1.
        assertEquals(listOf(score.toInt(), 1, 7), listOf(sent["score"].asInt, sent["verseRange"].asJsonObject["start"].asInt, sent["verseRange"].asJsonObject["end"].asInt))

        // The quiz tab's review button for surah 1, now one review done, lists the session.
        val history = Robolectric.buildActivity(HistoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", HistoryData(1, 1))).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recycler_view_history)
        // The history has two items for one session; the session's row is at adapter position 1.
        AppStart.await("the history") { rows.adapter!!.itemCount == 2 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 3000)
        assertEquals(score, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_view_score_value).text.toString())

        // The level chosen is offered again.
        val again = Robolectric.buildActivity(QuizActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", QuizData(1, 0))).setup().get()
        // QuizData(1, 0) reopens surah 1; the sheet's Hard chip being checked shows the level
        // chosen earlier was kept.
        assertTrue(again.supportFragmentManager.fragments.single().requireView().findViewById<Chip>(R.id.chip_hard).isChecked)
    }

    @Test
    fun autoNextForAllTimeIsSavedAndAnEndedSessionOfflineStillOpensTheResult() {
        // Position 6 of the nine-row list opens the quiz for Al-Ikhlas.
        val quiz = quizFromTab(6) // Al-Ikhlas
        // Starts with the sheet's defaults, unlike the first test.
        quiz.supportFragmentManager.fragments.single().requireView().findViewById<Button>(R.id.button_start).performClick()
        // The auto-next checkbox exists only once the quiz view is shown.
        AppStart.await("the quiz") { quiz.findViewById<View>(R.id.checkbox_auto_next) != null }

        quiz.findViewById<View>(R.id.checkbox_auto_next).performClick()
        AppStart.await("the auto-next sheet") { quiz.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.card_view_all_time) != null } }
        // The sheet is found as the fragment whose view holds the all-time card, since the
        // preference sheet may still be among the fragments.
        quiz.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.card_view_all_time) != null }.requireView()
            .findViewById<View>(R.id.card_view_all_time).performClick()
        // Waits until the choice is in the cached settings, showing that the tap was stored and
        // not only shown.
        AppStart.await("the saved choice") { quiz.quizPresenter.userSettingsRepository.cachedSettings().autoNext }

        // With auto-next no next button is needed; a right answer is praised.
        answer(quiz)
        assertEquals("Well done!", quiz.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
        // With auto-next on, answer finds no visible next button and relies on the quiz advancing
        // by itself.
        while (quiz.problemNumber < 2) answer(quiz)
        quiz.findViewById<View>(R.id.layout_prev_verse).performClick()
        AppStart.await("the previous verses") { quiz.supportFragmentManager.findFragmentByTag("fragment_prev_verses")?.view != null }
        // Two verses have been answered by now, and the previous-verses list holds two items.
        assertEquals(2, quiz.supportFragmentManager.findFragmentByTag("fragment_prev_verses")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // With the server stopped, ending the session cannot reach the backend.
        server.stop()
        // Leaving mid-quiz asks for confirmation; the positive button ends the session.
        quiz.findViewById<View>(R.id.image_view_back).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val result = result(quiz)
        // No wrong taps were made, so the score is 100 even though the save had no server.
        assertEquals("100", result.findViewById<TextView>(R.id.text_view_score_value).text.toString())
    }

    @Test
    fun aQuizRecreatedWithItsPreviousVersesOpenGoesOnAtItsVerseWithItsQuestionsAndAttempts() {
        val controller = Robolectric.buildActivity(QuizActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", QuizData(1, 0))).setup()
        // The only fragment at start is the preference sheet.
        val sheet = controller.get().supportFragmentManager.fragments.single().requireView()
        sheet.findViewById<Chip>(R.id.chip_medium).performClick()
        sheet.findViewById<Button>(R.id.button_start).performClick()
        AppStart.await("the quiz") { controller.get().findViewById<View>(R.id.checkbox_auto_next) != null }
        // The question picks are recorded before the recreation so the ones restored afterwards
        // can be compared with them.
        val questions = controller.get().quizPresenter.problems.map { problem -> problem.questions.map { it.hijaiyIndex } }
        answer(controller.get(), wrongFirst = true)
        // One answer already moved to problem 1, so this loop exits at once unless that answer hit
        // the no-question path.
        while (controller.get().problemNumber < 1) answer(controller.get())
        // The previous-verses sheet is opened so the recreation happens while it is showing.
        controller.get().findViewById<View>(R.id.layout_prev_verse).performClick()
        AppStart.await("the previous verses") { controller.get().supportFragmentManager.findFragmentByTag("fragment_prev_verses")?.view != null }

        // e.g. a rotation: the quiz stays on verse 2 with the questions Medium picked, and the mistake on verse 1 still counts.
        val quiz = controller.recreate().get()
        // The recreated quiz stays on problem 1, the second verse.
        assertEquals(1, quiz.problemNumber)
        // The previous-verses sheet is not restored after recreation.
        assertEquals(null, quiz.supportFragmentManager.findFragmentByTag("fragment_prev_verses"))
        // Medium's question choice is kept per problem, compared by hijaiyIndex, rather than
        // picked again.
        assertEquals(questions, quiz.quizPresenter.problems.map { problem -> problem.questions.map { it.hijaiyIndex } })
        quiz.findViewById<View>(R.id.image_view_back).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The incorrect-attempt button shows, so the wrong tap made before recreation still counts
        // in the result.
        assertEquals(View.VISIBLE, result(quiz).findViewById<View>(R.id.button_view_incorrect_attempt).visibility)
    }
}
