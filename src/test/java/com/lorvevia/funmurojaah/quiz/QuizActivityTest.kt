package com.lorvevia.funmurojaah.quiz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizData
import app.quiz.options.OptionAdapter
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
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

@RunWith(RobolectricTestRunner::class)
class QuizActivityTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun aQuizStartedFromTheQuizTabIsPlayedToTheEndAndOpensItsResult() {
        // As the quiz tab and today's challenge start it: the surah and the last finished verse.
        val intent = Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", QuizData(112, 0))
        val activity = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.single().requireView()
        assertEquals("4 verses", sheet.findViewById<TextView>(R.id.text_view_number_of_verse).text.toString())
        sheet.findViewById<Button>(R.id.button_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.quizPresenter.getSurahInfo(112).surahName, activity.findViewById<TextView>(R.id.text_view_title).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.text_view_current_verse).text.contains("\uff3f"))

        // Every question answered at the first tap, through the options shown.
        val next = activity.findViewById<View>(R.id.button_next)
        while (activity.problemNumber < activity.quizPresenter.problems.size) {
            val options = activity.findViewById<RecyclerView>(R.id.recycler_view_option).adapter as OptionAdapter
            if (options.itemCount == 0) {
                activity.findViewById<Button>(R.id.button_no_question).performClick()
            } else {
                val answer = options.options.indexOfFirst { option ->
                    activity.quizPresenter.problems[activity.problemNumber].questions.any { it.originalText == option.text }
                }
                options.itemClickListener!!.onItemClicked(answer)
                if (next.visibility != View.VISIBLE) continue
                next.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        AppStart.await("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        val resultActivity = Robolectric.buildActivity(ResultActivity::class.java, result).setup().get()
        assertEquals("100", resultActivity.findViewById<TextView>(R.id.text_view_score_value).text.toString())
        assertEquals(View.GONE, resultActivity.findViewById<View>(R.id.button_view_incorrect_attempt).visibility)
    }
}
