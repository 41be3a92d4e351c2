/*
 * Opens IncorrectAttemptActivity with a ResultData for surah 112 that holds wrong choices for
 * verses 1 and 3. The activity shows one verse at a time, with one labelled row per wrong choice,
 * and next and prev page between the verses that have results. Verse 2 has no result, so paging
 * skips it and goes straight from 1 to 3.
 */
package com.lorvevia.funmurojaah.incorrect_attempt

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.result.ResultData
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IncorrectAttemptActivityTest {
    @Test
    fun eachWrongChoiceIsShownInTheVerseWithItsOrdinalVerseByVerse() {
        AppStart.restart()
        // Verse 1 has two wrong choices and verse 3 has one. The expected rows follow these
        // counts: two labelled rows and the third hidden on the first page, one row and the second
        // hidden on the next.
        val result = ResultData(50, 1..3, listOf(VerseResult(1, listOf(ViewModelAttempt(2, mutableListOf("\u062a", "\u062b")))),
            VerseResult(3, listOf(ViewModelAttempt(1, mutableListOf("\u062a"))))))
        val intent = Intent(RuntimeEnvironment.getApplication(), IncorrectAttemptActivity::class.java)
            .putExtra("SURAH_NUMBER_KEY", 112).putExtra("RESULT_EXTRA_KEY", result)
        val activity = Robolectric.buildActivity(IncorrectAttemptActivity::class.java, intent).setup().get()

        val correct = activity.findViewById<TextView>(R.id.text_view_correct).text.toString()
        val first = activity.findViewById<TextView>(R.id.text_view_incorrect_1).text.toString()
        // Each wrong-choice row is the verse text with the choice placed in it, so it is as long
        // as the correct text.
        assertEquals(correct.length, first.length)
        assertEquals("1st attempt", activity.findViewById<TextView>(R.id.text_view_incorrect_1_label).text.toString())
        assertEquals("2nd attempt", activity.findViewById<TextView>(R.id.text_view_incorrect_2_label).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_incorrect_3).visibility)
        // There is no previous page on the first verse. On the last verse, next is hidden instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_prev).visibility)

        activity.findViewById<View>(R.id.button_next).performClick()
        // The subtitle jumps from verse 1 to verse 3.
        assertEquals("Al-Ikhlas : 3", activity.findViewById<TextView>(R.id.text_view_subtitle).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_incorrect_2).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_next).visibility)
        activity.findViewById<View>(R.id.button_prev).performClick()
        assertEquals("Al-Ikhlas : 1", activity.findViewById<TextView>(R.id.text_view_subtitle).text.toString())
    }
}
