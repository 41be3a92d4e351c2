/*
 * Robolectric tests of the recite tab and the reader it opens, run against the BackendStart
 * backend. mainOnReciteTab builds the main screen on its recite tab and returns the activity
 * controller, used to pause and resume it, together with the ReciteFragment whose list and history
 * children the tests read. reader checks the surah and verse in the intent that was sent, then
 * builds RecitePageActivity from that same intent. recite drives the reader's action button and
 * stepper to choose an end verse. signInThroughPicker puts a Google account on the shadow
 * AccountManager and answers the pending sign-in. The tests cover a saved recitation, paging
 * history by day, and saves that fail or are skipped.
 */
package com.lorvevia.funmurojaah.recite

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.recite.landing.ReciteFragment
import app.ui.adapter.Dimension
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.answerSignIn
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.recite.page.RecitePageActivity
import com.lorvevia.funmurojaah.widget.StepperWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReciteTabTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server
    /**
     * A getter, so the application is read from RuntimeEnvironment at each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen as the splash screen opens it, on its recite tab. */
    private fun mainOnReciteTab(): Pair<ActivityController<MainActivity>, ReciteFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.recite
        // single() asserts exactly one ReciteFragment is attached after switching tabs.
        return main to main.get().supportFragmentManager.fragments.filterIsInstance<ReciteFragment>().single()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        // The 5000-pixel height lets every row be bound; a row left unbound makes the !! below
        // throw.
        list.layout(0, 0, 1080, 5000)
        // Returns one view per adapter position, including any non-surah rows the adapter holds.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The reader opened from the intent [from] sent, at the verse it names. */
    private fun reader(from: Activity, surah: Int, verse: Int): RecitePageActivity {
        val intent = shadowOf(from).nextStartedActivity
        // The starting verse is checked in the intent before the reader is built, so a wrong
        // target fails here and not later in the reader.
        assertEquals(listOf(surah, verse), intent.getParcelableExtra<Dimension>(RecitePageActivity.STARTING_VERSE_BUNDLE_KEY)!!.run { listOf(surahNumber, ayahNumber) })
        return Robolectric.buildActivity(RecitePageActivity::class.java, intent).setup().get()
    }

    /** Google Sign-In's account picker answers the sign-in [from] started (request code 1). */
    private fun signInThroughPicker(from: Activity) {
        // The picker needs an account of type com.google on the device to answer with.
        shadowOf(AccountManager.get(app)).addAccount(Account("umar@example.com", "com.google"))
        val signIn = shadowOf(from).nextStartedActivityForResult
        assertEquals(1, signIn.requestCode)
        answerSignIn(from, signIn)
    }

    private fun errorDialog(): AlertDialog {
        var dialog: AlertDialog? = null
        // takeIf drops a dismissed dialog, so a dialog that is no longer showing is never
        // returned; also stores the showing one for the caller.
        AppStart.await("the error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }.also { dialog = it } != null }
        return dialog!!
    }

    /**
     * Taps the action button, backs out of what it opened, sets the stepper's selected index to
     * endIndex and taps again. The tests pass stepperItems.size to end at the surah's last verse,
     * or 0, after which the reader finishes at once with no save.
     */
    private fun recite(reader: RecitePageActivity, endIndex: Int) {
        val stepper = reader.findViewById<StepperWidget>(R.id.stepper)
        reader.findViewById<View>(R.id.button_action).performClick()
        reader.onBackPressed()
        stepper.selectedIndex = endIndex
        reader.findViewById<View>(R.id.button_action).performClick()
    }

    @Test
    fun aRecitationOfSurah1FromTheReciteTabIsSavedListedTodayAndOfferedToContinue() {
        AppStart.signIn("4004", "Umar", "umar@example.com")
        val (main, tab) = mainOnReciteTab()
        val list = tab.listFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_recite_list)
        // The list loads asynchronously, so the row checks wait until the adapter has items.
        AppStart.await("the surah list") { (list.adapter?.itemCount ?: 0) > 0 }
        // The enabled surahs under the juz they start in; a row opens the reader at its first verse.
        assertEquals(listOf("Al-Fatihah", "An-Nas"), rows(list).filterIndexed { i, _ -> i == 1 || i == 8 }.map { text(it, R.id.text_view_surah_name) })
        assertEquals(9, rows(list).size)
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.search_view).visibility)
        rows(list)[1].performClick()
        // The main screen is paused and stopped while the reader covers it; it is restarted later
        // to reload the tab.
        main.pause().stop()

        val reader = reader(main.get(), 1, 1)
        val stepper = reader.findViewById<StepperWidget>(R.id.stepper)
        assertEquals("1:1", stepper.selectedKey)
        // stepperItems.size as the end index makes the recitation end at verse 7, as the saved end
        // mark then shows.
        recite(reader, stepper.stepperItems.size)
        // The reader finishes itself once the save succeeds.
        AppStart.await("the save") { reader.isFinishing }
        // One user's one recitation is expected on the server.
        val saved = server.recitations.values.single().single()
        assertEquals(listOf(1, 7), saved["endQuranMark"].asJsonObject.run { listOf(this["surah"].asInt, this["verse"].asInt) })

        // Resuming reloads the tab, and the continue button then offers the verse after the saved
        // end, 1:7, which is 2:1.
        main.restart().start().resume()
        val continueButton = tab.listFragment.requireView().findViewById<TextView>(R.id.button_continue)
        AppStart.await("continue reciting") { continueButton.visibility == View.VISIBLE }
        assertEquals("Continue Al-Baqarah verse 1", continueButton.text.toString())
        // Tab 1 is the history; the list below belongs to historyFragment.
        tab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val history = tab.historyFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_history)
        AppStart.await("today's history") { (history.adapter?.itemCount ?: 0) > 0 }
        // The day's single row shows the saved range 1:1 to 1:7, one page, and 0 min for a
        // recitation done instantly.
        assertEquals(listOf("Al-Fatihah : 1", "Al-Fatihah : 7", "1 pages", "0 min"), rows(history).single().let {
            listOf(text(it, R.id.text_view_start_verse), text(it, R.id.text_view_end_verse), text(it, R.id.text_view_number_of_page), text(it, R.id.text_view_duration))
        })
        // The search view shows on the list tab but not on the history tab.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.search_view).visibility)
        continueButton.performClick()
        reader(main.get(), 2, 1)
    }

    @Test
    fun historyStepsBackSevenDaysAndItsEmptyStatesSignInOrStartReciting() {
        val (main, tab) = mainOnReciteTab()
        tab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val history = tab.historyFragment.requireView()
        val description = history.findViewById<TextView>(R.id.text_view_description)
        // Signed out, the history shows a sign-in prompt instead of rows.
        AppStart.await("the signed-out history") { description.text.toString() == "Sign in to keep your recitation history" }
        history.findViewById<View>(R.id.button_login).performClick()
        signInThroughPicker(main.get())
        // Signed in but with nothing saved, the day shows the empty message.
        AppStart.await("the signed-in history") { description.text.toString() == "No recitation on this day" }

        val prev = history.findViewById<ImageView>(R.id.image_view_prev)
        val next = history.findViewById<ImageView>(R.id.image_view_next)
        assertEquals("Today", text(history, R.id.text_view_date))
        // Seven steps back reach the earliest day offered; prev is then disabled and next enabled.
        repeat(7) { prev.performClick() }
        assertTrue(!prev.isEnabled && next.isEnabled)
        // Six steps forward from there land on yesterday, and one more returns to today, where
        // next is disabled.
        repeat(6) { next.performClick() }
        assertEquals("Yesterday", text(history, R.id.text_view_date))
        next.performClick()
        assertTrue(!next.isEnabled && prev.isEnabled)
        // On an empty day the action button opens the reader at 1:1.
        history.findViewById<View>(R.id.button_action).performClick()
        reader(main.get(), 1, 1)
    }

    @Test
    fun theReaderSignsInAndAFailedSaveOffersRetryOrNotSavingAndNotYetSavesNothing() {
        val intent = Intent(app, RecitePageActivity::class.java).putExtra(RecitePageActivity.STARTING_VERSE_BUNDLE_KEY, Dimension(112, 1))
        val reader = Robolectric.buildActivity(RecitePageActivity::class.java, intent).setup().get()
        // Signed out, the action button starts Google sign-in from the reader itself.
        reader.findViewById<View>(R.id.button_action).performClick()
        signInThroughPicker(reader)
        // After sign-in, the reader shows the starting-ayah dialog, whose title is looked up under
        // the window's decor view.
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null && text(reader.window.decorView, R.id.text_view_title) == reader.getString(R.string.title_starting_ayah_recite_dialog) }

        // With the server stopped, every save attempt fails.
        server.stop()
        recite(reader, 4)
        val dialog = errorDialog()
        // The error dialog's positive button is a retry.
        assertEquals(reader.getString(R.string.retry_save_progress), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The retry fails again and shows a new dialog instance, detected by identity.
        AppStart.await("the retried save's error") { errorDialog() !== dialog }
        errorDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button leaves the reader without a save.
        AppStart.await("leaving without saving") { reader.isFinishing }

        val again = Robolectric.buildActivity(RecitePageActivity::class.java, intent).setup().get()
        // An end index of 0 finishes the reader at once, without a save dialog and without the
        // server.
        recite(again, 0)
        assertTrue(again.isFinishing)
    }
}
