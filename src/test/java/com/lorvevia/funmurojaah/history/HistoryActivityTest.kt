/*
 * Seeds two Fennoria sessions for surah 112 through the fennoria repository. It then opens
 * HistoryActivity with the HistoryData extra that the quiz tab's review button sends. The list
 * shows one review header over the two sessions. A session's button starts ResultActivity carrying
 * that session's surah, score, verse range and verse results. A second test checks that the
 * loading dialog closes when no user is signed in.
 */
package com.lorvevia.funmurojaah.history

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.fennoria.config.MetaDataConstants
import app.history.HistoryData
import app.network.api.ApiHolder
import app.result.ResultData
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.fennoria.Fennoria
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import com.lorvevia.funmurojaah.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun theReviewButtonsIntentListsTheSurahsSessionsUnderTheirReviewAndOpensAResult() {
        AppStart.signIn("7007", "Aisyah", "aisyah@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val gateway = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()).fennoriaRepository()
        // A mistake on verse 3 with a single attempt holding one wrong choice. Only the second
        // session carries it, so the result intent can be checked against it.
        val mistake = VerseResult(3, listOf(ViewModelAttempt(0, mutableListOf("ق"))))
        runIdling {
            // The durations expected below match the gaps between the first two arguments: 61,000
            // − 1,000 = 60,000 ms shows as "1 min", and 280,000 − 100,000 = 180,000 ms as "3 min".
            gateway.addFennoria(uid, 112, Fennoria(1_000L, 61_000L, 75, 1..2, listOf(), MetaDataConstants.metaData))
            gateway.addFennoria(uid, 112, Fennoria(100_000L, 280_000L, 90, 3..4, listOf(mistake), MetaDataConstants.metaData))
        }

        // As the quiz tab's review button sends it: the surah and its completed review count.
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", HistoryData(112, 1))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_history)
        // Three items: one review header and two session rows.
        AppStart.await("the sessions") { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        // Layout gives the rows view holders so they can be read by position.
        list.layout(0, 0, 1000, 3000)

        // The rows run header first, then Session 2 (the later added, with range 3..4), then
        // Session 1, so the newer session sits on top.
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Review 1", rows[0].findViewById<TextView>(R.id.text_view_history_section).text.toString())
        assertEquals("Session 2", rows[1].findViewById<TextView>(R.id.text_view_session).text.toString())
        assertEquals("3 - 4 verses", rows[1].findViewById<TextView>(R.id.text_view_verse_range).text.toString())
        assertEquals("3 min", rows[1].findViewById<TextView>(R.id.text_view_duration).text.toString())
        assertEquals("Session 1", rows[2].findViewById<TextView>(R.id.text_view_session).text.toString())
        assertEquals("1 min", rows[2].findViewById<TextView>(R.id.text_view_duration).text.toString())

        rows[1].findViewById<Button>(R.id.button_see_result).performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // -1 as the default makes a missing surah extra fail the check instead of matching by
        // chance.
        assertEquals(112, result.getIntExtra("SURAH_NUMBER_KEY", -1))
        val data = result.getParcelableExtra<ResultData>("RESULT_EXTRA_KEY")!!
        // Score, range start and range end all come from the second session, whose button was
        // clicked.
        assertEquals(listOf(90, 3, 4), listOf(data.score, data.verseRange.first, data.verseRange.last))
        assertEquals(listOf(mistake), data.verseResults)
    }

    @Test
    fun signedOutTheLoadingSpinnerCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java)
            .putExtra("QUIZ_BUNDLE_KEY", HistoryData(112, 1))
        Robolectric.buildActivity(HistoryActivity::class.java, intent).setup()
        // With no user, the only loading dialog opened must stop showing. If no dialog had been
        // shown at all, getLatestDialog would give nothing to check.
        AppStart.await("the spinner to close") { !ShadowDialog.getLatestDialog().isShowing }
    }
}
