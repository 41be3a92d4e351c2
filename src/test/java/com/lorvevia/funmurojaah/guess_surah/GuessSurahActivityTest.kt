/*
 * Runs GuessSurahActivity's weekly challenge against the BackendStart server. guess picks the
 * surah in ChooseSurahDialog and types the verse into the stepper, the way a user does. A wrong
 * guess is recorded by the server and locks the submit button for BackendServer.GUESS_WAIT. After
 * that wait, a right guess marks the verse as solved. When the clue countdown ends after a guess,
 * it reloads the week exactly once. Signed out, the screen only asks the user to sign in. server
 * reads the rule's server on each access, so each test sees the instance the rule started.
 */
package com.lorvevia.funmurojaah.guess_surah

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.IdResources
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.network.api.ApiHolder
import backend.BackendServer
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.fennoria.choose_surah.ChooseSurahDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class GuessSurahActivityTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server

    /** Picks the surah in the choose-surah dialog and types the verse, as the user does. */
    private fun guess(activity: GuessSurahActivity, surah: Int, verse: Int) {
        activity.findViewById<EditText>(R.id.edit_text_surah).performClick()
        // Lets the dialog fragment that the click requested be added before the code looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChooseSurahDialog>().single()
        val list = (dialog.dialog as AlertDialog).listView
        // The list is ready only once all 114 surahs are in it.
        AppStart.await("the surah list") { list.adapter.count == 114 }
        // List positions start at zero, so surah n sits at position n − 1.
        list.performItemClick(null, surah - 1, (surah - 1).toLong())
        activity.findViewById<EditText>(IdResources.edit_text_stepper).setText(verse.toString())
        activity.findViewById<View>(R.id.button_submit).performClick()
    }

    @Test
    fun aWrongSurahThenTheRightSurahAndVerseFromTheWeeklyChallenge() {
        AppStart.signIn("3004", "Yusuf", "yusuf@example.com")
        // As the home tab's weekly challenge starts it: no extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), GuessSurahActivity::class.java)
        val activity = Robolectric.buildActivity(GuessSurahActivity::class.java, intent).setup().get()
        val verseView = activity.findViewById<TextView>(R.id.text_view_verse)
        AppStart.await("the week's verse") { verseView.text.isNotEmpty() }
        val verses = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()).verseGateway()
        // Finds the answer by matching the shown Arabic text against the verses of the seven
        // surahs held on the device. first throws if none of them match.
        val answer = listOf(1, 109, 110, 111, 112, 113, 114).flatMap { verses.getVersesOfSurah(it) }
            .first { it.arabicText == verseView.text.toString() }.verseMetaData
        // The wrong surah is 2, or 3 when the answer itself is surah 2, so it never equals the
        // answer.
        val wrongSurah = if (answer.surahNumber == 2) 3 else 2
        // The first clue, released or counted down to, and the countdown to next week's verse.
        assertTrue(activity.findViewById<TextView>(R.id.text_view_clue).text.isNotEmpty())
        assertTrue(activity.findViewById<View>(R.id.dhms_view).isShown)
        val submit = activity.findViewById<TextView>(R.id.button_submit)

        guess(activity, wrongSurah, answer.ayahNumber)
        AppStart.await("the first result") { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        val result = ShadowDialog.getLatestDialog()
        assertEquals("That is not the surah.", result.findViewById<TextView>(android.R.id.message).text.toString())
        // single requires exactly one entry in the server's guesses. Its first recorded item
        // carries the submitted surah and verse.
        val sent = server.guesses.values.single()[0].getAsJsonObject("submission")
        assertEquals(listOf(wrongSurah, answer.ayahNumber), listOf(sent["surah"].asInt, sent["verse"].asInt))
        assertFalse(submit.isEnabled)
        // After a wrong guess, the button is disabled and its text is a wait message.
        assertTrue(submit.text.startsWith("Try again in"))

        // An hour later the wait is over.
        result.dismiss()
        server.nextGuess.clear()
        // Moving the looper clock by the server's wait re-enables submit without any further
        // server call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BackendServer.GUESS_WAIT))
        assertTrue(submit.isEnabled)
        guess(activity, answer.surahNumber, answer.ayahNumber)
        AppStart.await("the solved verse") { activity.findViewById<View>(R.id.text_view_solved).visibility == View.VISIBLE }
        assertEquals(View.GONE, submit.visibility)
        // Once solved, the surah field starts with the surah number followed by " : ".
        assertTrue(activity.findViewById<EditText>(R.id.edit_text_surah).text.startsWith("${answer.surahNumber} : "))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun afterAGuessTheEndOfTheCluesCountdownLoadsTheWeekOnce() {
        AppStart.signIn("3005", "Hafsa", "hafsa@example.com")
        // An hour into next week: its first clue comes out two days after its Monday.
        val day = 24 * 60 * 60 * 1000L
        // day is 86,400,000 ms. The Unix epoch fell on a Thursday, so 4 * day is its first Monday
        // at midnight UTC. The division counts whole weeks since that Monday, and adding 1 moves
        // to the next one. For example, with now at 10 days, (10 − 4) / 7 = 0, plus 1 gives 1, so
        // monday = 4 + 7 = day 11.
        val monday = 4 * day + ((System.currentTimeMillis() - 4 * day) / (7 * day) + 1) * 7 * day
        server.now = monday + 60 * 60 * 1000L
        val activity = Robolectric.buildActivity(GuessSurahActivity::class.java).setup().get()
        AppStart.await("the week's verse") { activity.findViewById<TextView>(R.id.text_view_verse).text.isNotEmpty() }
        // No surah has 300 verses.
        guess(activity, 2, 300)
        AppStart.await("the result") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()

        // The server's clock moves to an hour after the clue time, two days after that Monday.
        server.now = monday + 2 * day + 60 * 60 * 1000L
        // The number of ProgressDialogs already shown is the baseline for the final check.
        val loads = ShadowDialog.getShownDialogs().count { it is ProgressDialog }
        // A minute past the clue's time, on the countdowns' clock.
        ShadowSystemClock.advanceBy(Duration.ofMillis(monday + 2 * day - System.currentTimeMillis() + 60_000))
        val clue = activity.findViewById<TextView>(R.id.text_view_clue)
        AppStart.await("the first clue") { clue.text.startsWith("This surah has") }
        // Exactly one more loading dialog means the countdown's end reloaded the week once and not
        // on every tick.
        assertEquals(loads + 1, ShadowDialog.getShownDialogs().count { it is ProgressDialog })
    }

    @Test
    fun signedOutTheScreenAsksToSignIn() {
        val activity = Robolectric.buildActivity(GuessSurahActivity::class.java).setup().get()
        val message = activity.findViewById<TextView>(R.id.text_view_message_title)
        AppStart.await("the login message") { message.isShown }
        assertEquals("Please sign in first.", message.text.toString())
    }
}
