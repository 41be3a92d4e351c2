/*
 * A single check that the reader, opened at a starting verse, fills its header with the surah
 * name, juz and page number of the page it shows.
 */
package com.lorvevia.funmurojaah.recite.page

import android.content.Intent
import android.widget.TextView
import app.ui.adapter.Dimension
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.BackendStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class RecitePageActivityTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun theReaderOpensOnThePageOfTheStartingVerseWithItsSurahJuzAndPage() {
        // As the recite list and the home tab open it: surah in width, verse in height. The header names
        // the surah the page starts with (112 starts page 604).
        val intent = Intent(RuntimeEnvironment.getApplication(), RecitePageActivity::class.java)
            .putExtra("STARTING_VERSE_BUNDLE_KEY", Dimension(113, 1))
        // visible() attaches the window so the views are laid out.
        val activity = Robolectric.buildActivity(RecitePageActivity::class.java, intent).setup().visible().get()
        // Idling the main looper runs tasks posted during setup, so the header is filled before
        // the assertions read it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Al-Ikhlas", activity.findViewById<TextView>(R.id.text_view_surah_name).text.toString())
        assertEquals("Juz 30", activity.findViewById<TextView>(R.id.text_view_juz).text.toString())
        assertEquals("604", activity.findViewById<TextView>(R.id.text_view_page).text.toString())
    }
}
