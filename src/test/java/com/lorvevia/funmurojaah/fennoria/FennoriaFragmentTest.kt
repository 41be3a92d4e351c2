/*
 * Checks the quiz tab of MainActivity against the BackendStart rule's server. The tab groups
 * surahs under juz headers, shows stored progress as a percentage, and narrows the list through
 * the search view. A surah row and its review button each start an activity with a parcel extra.
 * The all-surahs switch first shows an explanatory dialog, then lists all 114 surahs, and is still
 * on when a new main screen opens. Each test reaches the tab through quizTab, and rows is the only
 * way the list is read, so a row only counts once it has been laid out.
 */
package com.lorvevia.funmurojaah.fennoria

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.fennoria.data.UserData
import app.history.HistoryData
import app.network.api.ApiHolder
import app.quiz.QuizData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.history.HistoryActivity
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.quiz.QuizActivity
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
class FennoriaFragmentTest {
    @get:Rule
    val started = BackendStart()

    /** The main screen as the splash screen opens it, on the quiz tab picked in the bottom bar. */
    private fun quizTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.fennoria
        return main
    }

    /** The list's rows once count of them show: "Juz n" headers and "name progress" surah rows. */
    private fun rows(list: RecyclerView, count: Int): List<String> {
        // Waits until the adapter holds exactly count items. Measuring and laying out the list at
        // a tall fixed size makes view holders exist for the first positions, and at most nine
        // positions are read.
        AppStart.await("$count rows") { list.adapter?.itemCount == count }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until minOf(count, 9)).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            // Surah rows have a name view and give "name progress", trimmed so that a surah with
            // no progress text gives just its name. Header rows are either a TextView themselves
            // or contain text_view_juz.
            row.findViewById<TextView>(R.id.text_view_surah_name)?.let { "${it.text} ${row.findViewById<TextView>(R.id.text_view_progress).text}".trim() }
                ?: (row as? TextView ?: row.findViewById<TextView>(R.id.text_view_juz)).text.toString()
        }
    }

    @Test
    fun theTabListsSurahsUnderJuzHeadersWithProgressAndSearchNarrowsIt() {
        AppStart.signIn("5005", "Hafsa", "hafsa@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val gateway = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication()).fennoriaRepository()
        // Stores progress for surah 1 and surah 112 only, so in the expected list below only
        // Al-Fatihah and Al-Ikhlas carry a percentage.
        runIdling { gateway.updateUserData(uid, UserData("hafsa@example.com", "Hafsa", mutableMapOf(1 to FennoriaProgress(2, 3), 112 to FennoriaProgress(0, 2)))) }
        gateway.clearUserData()
        val main = quizTab()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_surah)

        // With the switch off, the list holds seven surahs: Al-Fatihah under Juz 1 and the last
        // six surahs under Juz 30. That makes 7 surah rows plus 2 headers, so exactly 9 rows.
        assertEquals(listOf("Juz 1", "Al-Fatihah 42%", "Juz 30", "Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas 50%", "Al-Falaq", "An-Nas"), rows(list, 9))

        // The second argument submits the query. The narrowed list keeps only the matching surah
        // and drops both headers, so exactly one row remains.
        main.findViewById<SearchView>(R.id.search_view).setQuery("Ikhlas", true)
        assertEquals(listOf("Al-Ikhlas 50%"), rows(list, 1))

        // The surah row opens the quiz after the last verse done; its review button opens the history.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so the later call picks
        // up the history intent and not this quiz intent again.
        val quiz = shadowOf(main).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, quiz.component!!.className)
        // Both numbers in the expected quiz extra match the stored FennoriaProgress(0, 2) for
        // surah 112, and the history extra below carries its 0.
        assertEquals(QuizData(112, 2), quiz.getParcelableExtra("QUIZ_BUNDLE_KEY"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.button_review).performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, history.component!!.className)
        assertEquals(listOf(112, 0), history.getParcelableExtra<HistoryData>("QUIZ_BUNDLE_KEY")!!.run { listOf(surahNumber, completedFennoria) })
    }

    @Test
    fun enablingAllSurahsExplainsItselfListsAll114AndIsKept() {
        val main = quizTab()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_surah)
        // Waits for the default nine rows first, so the switch acts on a loaded list.
        rows(list, 9)

        main.findViewById<SwitchCompat>(R.id.switch_enable_all_surah).performClick()
        // single fails if no AlertDialog or more than one AlertDialog has been shown.
        val info = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().single()
        assertEquals("Only a few surahs have their verses on this device; the others are listed without their text.",
            info.findViewById<TextView>(android.R.id.message)!!.text.toString())
        info.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Counts only MainItemData entries, which leaves out the juz headers, so the result must
        // be every surah.
        AppStart.await("all surahs") { (list.adapter as MainAdapter).itemDataList.count { it is MainItemData } == 114 }

        // A fresh MainActivity that shows the switch still checked proves the setting outlived the
        // first screen.
        val again = quizTab()
        assertEquals(true, again.findViewById<SwitchCompat>(R.id.switch_enable_all_surah).isChecked)
    }
}
