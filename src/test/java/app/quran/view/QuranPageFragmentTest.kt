/*
 * Adds the fragment for page 604 to a bare activity. Once its lines have loaded, it checks the
 * line count, the surah titles and the colour spans that hide the text past the highlight.
 */
package app.quran.view

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorvevia.funmurojaah.app.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuranPageFragmentTest {
    @Test
    fun pageComesFromItsDownloadedPackWithTheTextPastTheHighlightHidden() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Page 604 (Al-Ikhlas, Al-Falaq, An-Nas), shown up to 3 characters into its first verse.
        val fragment = QuranPageFragment(604, 0, 3, 0)
        // commitNow attaches the fragment at once, so its views exist before the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The lines fill in later, so the main looper runs until any appear.
        AppStart.await("the page lines") { fragment.pageTextViews.isNotEmpty() }
        val lines = fragment.pageTextViews.map { it.text.toString() }
        assertEquals(8, lines.size)
        // Surah titles sit on the blank lines their separators name.
        val titles = (0 until fragment.layoutContainer.childCount).mapNotNull {
            fragment.layoutContainer.getChildAt(it).findViewById<TextView>(com.lorvevia.funmurojaah.R.id.text_view_surah_title)?.text?.toString()
        }
        assertEquals(listOf("Al-Ikhlas\ue903", "Al-Falaq\ue903", "An-Nas\ue903"), titles)
        val first = fragment.pageTextViews[0].text as Spanned
        val hidden = first.getSpans(0, first.length, ForegroundColorSpan::class.java).single()
        // The first line has exactly one span, and it starts at character 3, where the highlight
        // ends.
        assertEquals(3, first.getSpanStart(hidden))
        val second = fragment.pageTextViews[1].text as Spanned
        // singleOrNull is null for no span or for several, so this asserts exactly one.
        assertNotNull(second.getSpans(0, second.length, ForegroundColorSpan::class.java).singleOrNull())
    }
}
