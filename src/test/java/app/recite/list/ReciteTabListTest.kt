package app.recite.list

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.recite.landing.ReciteFragment
import app.ui.adapter.Dimension
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.recite.page.RecitePageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReciteTabListTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun theSurahListShowsAndASurahRowOpensTheReaderAtItsFirstVerse() {
        // The recite tab, added to a plain host the way the main screen adds its tabs; it shows its list first.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ReciteFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppStart.await("the list page") { tab.listFragment.isResumed }
        val fragment = tab.listFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_recite_list)
        AppStart.await("the surah list") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)

        // Rows: juz 1, Al-Fatihah, juz 30, then 109 to 114; the row after the first header is surah 1.
        assertEquals(9, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Al-Fatihah", row.findViewById<TextView>(R.id.text_view_surah_name).text.toString())
        row.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RecitePageActivity::class.java.name, started.component!!.className)
        val verse = started.getParcelableExtra<Dimension>(RecitePageActivity.STARTING_VERSE_BUNDLE_KEY)!!
        assertEquals(listOf(1, 1), listOf(verse.width, verse.height))
    }
}
