/*
 * Robolectric tests of the main screen's home tab against the test backend. They cover the
 * signed-out and signed-in quote, kudos and today's-challenge sections, and the activities their
 * buttons start. They also cover reloading a failed section, the loading dialog across a stop and
 * start, and the send-kudos dialog's checks and retry. openHome builds MainActivity, expects the
 * loading dialog, and polls until all three sections are laid out before checking that the dialog
 * closed. Server data is changed only while holding the server's lock, the same lock one test
 * holds to stop the server from answering.
 */
package app.home

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.quiz.QuizData
import app.ui.adapter.Dimension
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.guess_surah.GuessSurahActivity
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.quiz.QuizActivity
import com.lorvevia.funmurojaah.recite.page.RecitePageActivity
import com.lorvevia.funmurojaah.settings.SettingsActivity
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
class HomeTabTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    /** Opens main as the splash sends it; the loading dialog shows until the home tab's sections are laid out. */
    private fun openHome() {
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The loading dialog was shown as the sections started loading (they may be done already).
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        // A section counts as laid out when its RecyclerView has one child view per adapter item.
        AppStart.await("the sections") { home.sectionViews.size == 3 && home.sectionViews.keys.all { list(it).childCount == list(it).adapter!!.itemCount } }
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    private fun list(section: String) = home.sectionViews[section]!!.findViewById<RecyclerView>(R.id.recycler_view)

    private fun row(section: String, position: Int): View = list(section).findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun signIn(): String {
        AppStart.signIn("5005", "Aisyah", "aisyah@example.com")
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        // The uid is the key under which the test server stores this user's recitations and
        // profile.
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun assertSignInStarted() {
        val started = shadowOf(main).nextStartedActivityForResult
        // Sign-in starts Google Sign-In's hub activity for a result, with request code 1.
        assertEquals(listOf("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", 1),
            listOf(started.intent.component!!.className, started.requestCode))
    }

    @Test
    fun signedOutTheDefaultQuoteAndTheServersKudosShowAndSignInSendKudosAndSettingsButtonsWork() {
        // One kudos on the server must appear as the first row of the kudos section, with its
        // message and sender.
        synchronized(server) { server.kudos.add(JsonParser.parseString("""{"sender":"Fatimah","message":"Keep going, one verse a day"}""").asJsonObject) }
        openHome()
        // While signed out, the group_logout views show and group_login is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.group_logout, R.id.group_login).map { main.findViewById<View>(it).visibility })
        assertEquals(app.getString(R.string.default_splash_message), row("quote-section", 0).text(R.id.text_view_message))
        val kudos = row("kudos-section", 0)
        assertEquals(listOf("Keep going, one verse a day", "Fatimah"), listOf(kudos.text(R.id.text_view_message), kudos.text(R.id.text_view_info)))

        main.findViewById<View>(R.id.button_sign_in).performClick()
        assertSignInStarted()
        // Both the sign-in button and the kudos section's bottom button start sign-in while signed
        // out.
        home.sectionViews["kudos-section"]!!.findViewById<View>(R.id.button_bottom).performClick()
        assertSignInStarted()
        main.findViewById<View>(R.id.image_view_settings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInTheGreetingCachedQuoteAndTodaysChallengeShowAndTheirButtonsOpenShareReaderQuizAndGuess() {
        val uid = signIn()
        val now = System.currentTimeMillis()
        synchronized(server) {
            // One recitation of 112:1 to 112:3 that ended just now is today's progress toward the
            // challenge.
            server.recitations[uid] = mutableListOf(JsonParser.parseString("""{"startQuranMark":{"surah":112,"verse":1},
                "endQuranMark":{"surah":112,"verse":3},"startTimestamp":${now - 60_000},"endTimestamp":$now}""").asJsonObject)
        }
        val splash = AppComponentHolder.accountComponent.provideSplashMessageRepository()
        // Caches an EN splash message first, so the quote row shows the cached message instead of
        // the default.
        runIdling { splash.cacheSplashMessage("EN") }
        openHome()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.group_logout, R.id.group_login).map { main.findViewById<View>(it).visibility })
        assertEquals("Assalamu'alaikum, Aisyah", main.findViewById<View>(android.R.id.content).text(R.id.text_view_greeting))
        // No kudos sent yet: the kudos section has no rows, and no error.
        assertEquals(0, list("kudos-section").adapter!!.itemCount)

        val quote = row("quote-section", 0)
        val cached = splash.getSplashMessage("EN")!!
        assertEquals(cached.message, quote.text(R.id.text_view_message))
        quote.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Tapping the quote opens a chooser around an ACTION_SEND intent. Its text is the message,
        // a newline and the source, with a content URI attached as the stream.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, cached.message + "\n" + cached.source, "content"),
            listOf(chooser.action, send.action, send.getStringExtra(Intent.EXTRA_TEXT), send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme))

        val recite = row("today-challenge-section", 0)
        // Page 604 holds 112:1 through 114:6, which is 4 + 5 + 6 = 15 verses; 3 of them are
        // recited, so progress is 3 of 15. The reader then opens at 112:4, the verse after the
        // last one recited.
        assertEquals(listOf("Recite page 604", 3, 15), listOf(recite.text(R.id.text_view_title), recite.findViewById<ProgressBar>(R.id.progress_bar).progress,
            recite.findViewById<ProgressBar>(R.id.progress_bar).max))
        recite.findViewById<View>(R.id.button_bottom).performClick()
        val reader = shadowOf(main).nextStartedActivity
        val verse = reader.getParcelableExtra("STARTING_VERSE_BUNDLE_KEY", Dimension::class.java)!!
        assertEquals(listOf(RecitePageActivity::class.java.name, 112, 4), listOf(reader.component!!.className, verse.surahNumber, verse.ayahNumber))

        val quiz = row("today-challenge-section", 1)
        val today = home.presenter.fennoriaRepository.getChallengeRange(home.presenter.today())
        // The verse count of today's range includes both ends, so a range of 1 to 7 gives 7.
        val total = today.end.ayahNumber - today.start.ayahNumber + 1
        assertEquals(listOf("Quiz of $total verses", 0), listOf(quiz.text(R.id.text_view_title), quiz.findViewById<ProgressBar>(R.id.progress_bar).progress))
        quiz.findViewById<View>(R.id.button_bottom).performClick()
        val quizIntent = shadowOf(main).nextStartedActivity
        val quizData = quizIntent.getParcelableExtra("QUIZ_BUNDLE_KEY", QuizData::class.java)!!
        // The quiz's lastVerse is the verse before the range's first verse.
        assertEquals(listOf(QuizActivity::class.java.name, today.start.surahNumber, today.start.ayahNumber - 1),
            listOf(quizIntent.component!!.className, quizData.surahNumber, quizData.lastVerse))

        // The third challenge row's action button opens the guess-surah activity.
        row("today-challenge-section", 2).findViewById<View>(R.id.button_action).performClick()
        assertEquals(GuessSurahActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedTodaysChallengeReloadsWhenTapped() {
        val uid = signIn()
        // A recitation the server can't read makes its history call fail.
        synchronized(server) { server.recitations[uid] = mutableListOf(JsonParser.parseString("{}").asJsonObject) }
        openHome()
        val failed = row("today-challenge-section", 0) as TextView
        // A failed section shows a single TextView row with the home_section_error text instead of
        // its rows.
        assertEquals(app.getString(R.string.home_section_error), failed.text.toString())

        synchronized(server) { server.recitations.remove(uid) }
        // Removing the bad recitation lets the reload succeed; tapping the error row shows the
        // loading dialog until the section has its three rows.
        failed.performClick()
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
        AppStart.await("the reloaded section") { list("today-challenge-section").childCount == 3 }
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        // The reloaded section keeps one divider between its rows.
        assertEquals(1, list("today-challenge-section").itemDecorationCount)
    }

    @Test
    fun leavingTheAppWhileTheSectionsLoadLeavesNoLoadingDialogOnReturn() {
        // The server holds its answers, so the first load is still running when the user comes back.
        synchronized(server) {
            // Building and cycling the activity inside the lock keeps every request of the first
            // load waiting when the activity resumes.
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            controller.pause().stop().start().resume()
        }
        // Polls instead of checking once, because the held answers arrive only after the lock is
        // released.
        AppStart.await("the loading dialogs to close") { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
    }

    @Test
    fun theSendKudosDialogChecksTheLengthShowsAFailedSendAndSendsOnTheRetry() {
        val uid = signIn()
        openHome()
        // The dialog is found by its fragment tag, and null means it has been dismissed.
        fun gone() = main.supportFragmentManager.findFragmentByTag("fragment_send_kudos") == null
        fun openDialog(): KudosDialogFragment {
            home.sectionViews["kudos-section"]!!.findViewById<View>(R.id.button_bottom).performClick()
            AppStart.await("the dialog") { main.supportFragmentManager.findFragmentByTag("fragment_send_kudos")?.isResumed == true }
            return main.supportFragmentManager.findFragmentByTag("fragment_send_kudos") as KudosDialogFragment
        }
        val dialog = openDialog()
        dialog.editTextKudos.setText("Too short")
        dialog.buttonSubmit.performClick()
        // The expected error is formatted with 20, 250 and 9, where 9 is the length of "Too
        // short".
        assertEquals(app.getString(R.string.error_send_kudos, 20, 250, 9), dialog.layoutKudos.error.toString())

        // The server can't read the sender's name: the send fails.
        val user = synchronized(server) { server.users[uid]!!.also { server.users[uid] = it.deepCopy().apply { add("name", JsonArray()) } } }
        val message = "May your memorisation stay strong"
        dialog.editTextKudos.setText(message)
        dialog.buttonSubmit.performClick()
        // The submit button is enabled again once the send has finished, which is how the test
        // knows the failure is complete.
        AppStart.await("the failed send") { dialog.buttonSubmit.isEnabled }
        assertEquals(app.getString(R.string.error_send_kudos_unknown), dialog.layoutKudos.error.toString())

        // The user closes the dialog and tries again in a new one, which shows no old error.
        synchronized(server) { server.users[uid] = user }
        // The original user is restored before the dismiss, so the retry in a new dialog can
        // succeed.
        dialog.dismiss()
        AppStart.await("the dialog to close", ::gone)
        val again = openDialog()
        assertEquals(null, again.layoutKudos.error)
        again.editTextKudos.setText(message)
        again.buttonSubmit.performClick()
        AppStart.await("the sent dialog to close", ::gone)
        // The server holds exactly one kudos: this message, sent under the signed-in user's name.
        assertEquals(listOf(message, "Aisyah"), synchronized(server) { server.kudos.map { it["message"].asString } + server.kudos.map { it["sender"].asString } })
    }
}
