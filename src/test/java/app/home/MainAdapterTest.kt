package app.home

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.home.item.JuzItem
import app.home.item.JuzViewHolder
import app.model.SurahMetaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainAdapterTest {
    @Test
    fun juzHeadersAndSurahRowsShowProgressAndRouteTheirButtons() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adapter = MainAdapter()
        adapter.itemDataList = listOf(
            JuzItem(30, 582),
            MainItemData(SurahMetaData(112, "Al-Ikhlas", true, 4), 1, 2),
            MainItemData(SurahMetaData(113, "Al-Falaq", true, 5), 0, 0)
        )
        val clicks = mutableListOf<String>()
        adapter.headerBinder = app.listeners.ItemClickListener { clicks.add("quiz $it") }
        adapter.itemBinder = app.listeners.ItemClickListener { clicks.add("history $it") }
        fun bind(position: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            .also { adapter.onBindViewHolder(it, position) }

        val header = bind(0) as JuzViewHolder
        assertEquals("Juz 30", header.juzView.text.toString())
        assertEquals(View.GONE, header.startingPageView.visibility)

        val reviewing = bind(1) as MainItemViewHolder
        assertEquals("Al-Ikhlas", reviewing.surahNameView.text.toString())
        assertEquals("50%", reviewing.progressView.text.toString())
        assertEquals("2nd try", reviewing.progressTitleView.text.toString())
        assertEquals("1 - 2 verses", reviewing.progressDescriptionView.text.toString())
        assertEquals("Continue", reviewing.fennoriaButton.text.toString())

        val neverReviewed = bind(2) as MainItemViewHolder
        assertEquals(View.GONE, neverReviewed.progressView.visibility)
        assertEquals(View.GONE, neverReviewed.reviewButton.visibility)
        assertEquals("Start", neverReviewed.fennoriaButton.text.toString())

        reviewing.fennoriaButton.performClick()
        reviewing.reviewButton.performClick()
        neverReviewed.itemView.performClick()
        assertEquals(listOf("quiz 1", "history 1", "quiz 2"), clicks)
    }
}
