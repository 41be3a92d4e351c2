/*
 * Tests of ResultActivity built directly from a fixed quiz session, without playing a quiz. result
 * passes surah 1, a start time of 1000 and the session in the intent. playAgain taps the again
 * button and picks the first entry of the seven-entry surah dialog. The first test checks the
 * score, the marked mistake, the shared screenshot and the incorrect-attempts link. The second
 * test runs signed out: play again offers a login, and logging in saves the result. The stored
 * data is read back through a repository built here, and playing again then opens the quiz.
 */
package com.lorvevia.funmurojaah.result

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.network.api.ApiHolder
import app.quiz.QuizData
import app.result.ResultData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.answerSignIn
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.fennoria.FennoriaProgress
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import com.lorvevia.funmurojaah.incorrect_attempt.IncorrectAttemptActivity
import com.lorvevia.funmurojaah.quiz.QuizActivity
import java.io.File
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
class ResultActivityTest {
    @get:Rule
    val started = BackendStart()

    // A whole pass over surah 1 with one wrong tap on verse 2, as the quiz hands it over.
    private val session = ResultData(93, 1..7, listOf(VerseResult(2, listOf(ViewModelAttempt(2, mutableListOf("جَ"))))))

    /**
     * The intent carries the same surah, start time and session that the stored result is later
     * compared with.
     */
    private fun result(): ResultActivity = Robolectric.buildActivity(ResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java).putExtra("SURAH_NUMBER_KEY", 1)
            .putExtra("QUIZ_START_TIME_BUNDLE_KEY", 1_000L).putExtra("RESULT_EXTRA_KEY", session)).setup().get()

    /** Plays again: the choose-surah dialog, its first entry being the surah just played. */
    private fun playAgain(result: ResultActivity) {
        result.findViewById<View>(R.id.button_again).performClick()
        // The dialog fills asynchronously; the wait ends once its list adapter holds seven
        // entries.
        AppStart.await("the surahs") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 7 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    }

    @Test
    fun theResultShowsItsScoreAndMistakesSharesAndOpensTheIncorrectAttempts() {
        val result = result()
        assertEquals("93", result.findViewById<TextView>(R.id.text_view_score_value).text.toString())
        val verses = result.findViewById<RecyclerView>(R.id.recycler_view_result)
        verses.measure(0, 0)
        verses.layout(0, 0, 1080, 5000)
        // Adapter position 1 is verse 2, the verse with the recorded wrong attempt.
        val verse2 = verses.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_view_arabic).text as Spanned
        // Exactly one foreground colour span is in the verse text, and it uses the incorrect
        // colour.
        assertEquals(listOf(ContextCompat.getColor(result, R.color.incorrect)),
            verse2.getSpans(0, verse2.length, ForegroundColorSpan::class.java).map { it.foregroundColor })

        // FileProvider's static path cache outlives a test in Robolectric's sandbox, with an earlier test's files directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        result.findViewById<View>(R.id.image_view_share).performClick()
        // Sharing starts a chooser, so the actual send intent is the one carried in EXTRA_INTENT.
        val share = shadowOf(result).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/*"), listOf(share.action, share.type))
        // The shared image goes out as a content URI from the app's own FileProvider authority.
        assertEquals("${result.packageName}.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // The screenshot must have been written to the app's external pictures directory before
        // sharing.
        assertTrue(File(result.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "result_screenshot.jpg").length() > 0)

        result.findViewById<View>(R.id.button_view_incorrect_attempt).performClick()
        // Only the started activity class is checked, not its extras.
        assertEquals(IncorrectAttemptActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedOutPlayingAgainOffersTheLoginWhoseLoginNowSavesTheResultThenPlayAgainOpensTheQuiz() {
        val result = result()
        val sheet = BottomSheetBehavior.from(result.findViewById<ConstraintLayout>(R.id.layout_bottom_sheet))
        playAgain(result)
        // Signed out, play again expands the login sheet instead of opening the dialog's choice.
        AppStart.await("the login sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }

        // "login now" with the device's Google account
        shadowOf(AccountManager.get(result)).addAccount(Account("zaid@example.com", "com.google"))
        result.findViewById<View>(R.id.button_login_now).performClick()
        // answerSignIn completes the sign-in that login now started for its result.
        answerSignIn(result, shadowOf(result).nextStartedActivityForResult)
        // The activity finishes once the result is saved after login.
        AppStart.await("the save") { result.isFinishing }

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // A repository built directly reads what the backend now holds for this user, apart from
        // any state in the activity.
        val gateway = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()).fennoriaRepository()
        // runIdling lets the suspending call complete under the test.
        val stored = runIdling { gateway.getMurojaahs(uid, 1) }.single()
        // All four stored fields must equal what the intent carried.
        assertEquals(listOf(1_000L, 93, 1..7, session.verseResults), listOf(stored.startTimestamp, stored.score, stored.verseRange, stored.verseResults))
        // Saving also records progress for surah 1, FennoriaProgress(1, 0).
        assertEquals(FennoriaProgress(1, 0), runIdling { gateway.fetchUserData(uid) }!!.progressMap[1])

        // A second result screen, now signed in, skips the login sheet.
        val again = result()
        playAgain(again)
        val quiz = shadowOf(again).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, quiz.component!!.className)
        // Playing again from the dialog's first entry opens the quiz for surah 1 with QuizData(1,
        // 0).
        assertEquals(QuizData(1, 0), quiz.getParcelableExtra("QUIZ_BUNDLE_KEY"))
    }
}
