/*
 * Robolectric tests of the dynamic flag editor, each against a fresh test backend. They cover the
 * listed rows, edits saved to per-group SharedPreferences and read back after AppStart.restart,
 * and the rejection of a bad number. They also check that scrolling, which recycles row holders,
 * changes no flag value. Extra flags go into a Debug Group before the editor opens, because the
 * activity reads the flags only once, in onCreate.
 */
package app.garvonix.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flags.DynamicFlags
import com.lorvevia.funmurojaah.R
import app.network.api.ApiHolder
import backend.BackendServer
import com.lorvevia.androiddynamicflag.presentation.GarvoNixActivity
import com.lorvevia.funmurojaah.app.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GarvoNixEditorTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        AppStart.restart()
    }

    @After
    fun stop() = server.stop()

    /** The flags editor screen's list. */
    private fun editor(): RecyclerView {
        val activity = Robolectric.buildActivity(GarvoNixActivity::class.java).setup().get()
        // Drains the main looper so posted work, such as the first layout, has run before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.recycler_view_flags)
    }

    @Test
    fun theEditorListsTheDefaultGroupAndTheApiAuthorityFlag() {
        val list = editor()

        // With no extra flags, the list holds exactly the group header and one flag row.
        assertEquals(2, list.childCount)
        assertEquals("Default Group", (list.getChildAt(0) as TextView).text.toString())
        val entry = list.getChildViewHolder(list.getChildAt(1)) as FlagViewHolder
        assertEquals("API_AUTHORITY_KEY", entry.flagNameView.text.toString())
        assertEquals("String", entry.typeView.text.toString())
        assertEquals("https://api.recitation.example", entry.dynamicValueInput.text.toString())
    }

    @Test
    fun aTypedApiAuthorityIsTheNetworkBaseOnTheNextStart() {
        val entry = editor().findViewHolderForAdapterPosition(1) as FlagViewHolder
        entry.dynamicValueInput.setText(server.baseUrl())
        // The editor stores a group's values in preferences named after the group, with spaces
        // turned to dashes.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AndroidGarvoNix-Default-Group", 0)
        // Saving is delayed, so the test polls until the stored value appears.
        AppStart.await("the flag saved after its 1 s delay") { prefs.getString("API_AUTHORITY_KEY", null) == server.baseUrl() }

        AppStart.restart()

        // After the restart, the Retrofit base URL comes from the saved flag instead of its
        // default.
        assertEquals(server.baseUrl(), ApiHolder.remoteComponent.getRetrofit().baseUrl().toString())
    }

    @Test
    fun aSwitchedBooleanAndATypedNumberAreReadBackOnTheNextStartAndAWrongNumberIsRefused() {
        // Flags another part of the app would register at start, in a group of their own.
        val register = { DynamicFlags.getInstance().apply { registerDefault("SHOW_KUDOS", false, "Debug Group"); registerDefault("QUIZ_SIZE", 10, "Debug Group") } }
        register()
        val list = editor()
        // A 5000 px tall list lays out every row at once, so positions 2 to 4 have holders: the
        // Debug Group header, SHOW_KUDOS and QUIZ_SIZE.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("AndroidGarvoNix-Debug-Group", 0)
        assertEquals("Debug Group", (list.getChildAt(2) as TextView).text.toString())
        (list.findViewHolderForAdapterPosition(3) as FlagViewHolder).dynamicSwitch.performClick()
        AppStart.await("the switch saved") { prefs.getBoolean("SHOW_KUDOS", false) }

        val number = list.findViewHolderForAdapterPosition(4) as FlagViewHolder
        assertEquals(app.getString(R.string.type_int), number.typeView.text.toString())
        // A non-number puts the wrong_value error on the input; 25 is then typed and awaited in
        // preferences.
        number.dynamicValueInput.setText("ten")
        assertEquals(app.getString(R.string.wrong_value), number.dynamicValueInput.error.toString())
        number.dynamicValueInput.setText("25")
        AppStart.await("the number saved") { prefs.getInt("QUIZ_SIZE", 0) == 25 }

        AppStart.restart()
        // The same defaults are registered after the restart, so the values read back must come
        // from the saved preferences.
        register()
        assertEquals(listOf(true, 25), listOf(DynamicFlags.getInstance().getFlag<Boolean>("SHOW_KUDOS", "Debug Group"), DynamicFlags.getInstance().getFlag<Int>("QUIZ_SIZE", "Debug Group")))
    }

    @Test
    fun aTypedDecimalIsReadBackAsTheSameDoubleOnTheNextStart() {
        val register = { DynamicFlags.getInstance().registerDefault("SCORE_RATE", 0.5, "Debug Group") }
        register()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AndroidGarvoNix-Debug-Group", 0)
        (editor().findViewHolderForAdapterPosition(3) as FlagViewHolder).dynamicValueInput.setText("0.75")
        // Polls only for the key; after the restart, the value must read back as exactly 0.75.
        AppStart.await("the decimal saved") { prefs.contains("SCORE_RATE") }

        AppStart.restart()
        register()
        assertEquals(listOf(0.75), listOf(DynamicFlags.getInstance().getFlag<Double>("SCORE_RATE", "Debug Group")))
    }

    /** Scrolls the editor, 300 px high, from top to bottom, so its rows' holders are recycled for later rows. */
    private fun scrollThrough(list: RecyclerView) {
        // A 300 px tall list shows a few rows at a time. A hundred 50 px scrolls pass the end,
        // rebinding recycled holders to other flags.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        repeat(100) { list.scrollBy(0, 50) }
    }

    @Test
    fun scrollingTheEditorChangesNoSwitchedFlag() {
        val names = (0..<20).map { "SHOW_SECTION_$it" }
        names.forEachIndexed { i, name -> DynamicFlags.getInstance().registerDefault(name, i == 0, "Debug Group") }

        scrollThrough(editor())

        // Only the first flag defaults to true; a rebinding that fired a switch listener would
        // change one of them.
        assertEquals(names.indices.map { it == 0 }, names.map { DynamicFlags.getInstance().getFlag<Boolean>(it, "Debug Group") })
    }

    @Test
    fun scrollingTheEditorPastACharacterFlagKeepsTheNumbersAfterIt() {
        val names = (0..<20).map { "QUIZ_SIZE_$it" }
        // A character flag sits before the numbers; after scrolling, every number must still read
        // 25.
        DynamicFlags.getInstance().registerDefault("ANSWER_LETTER", 'A', "Debug Group")
        names.forEach { DynamicFlags.getInstance().registerDefault(it, 25, "Debug Group") }

        scrollThrough(editor())

        assertEquals(names.map { 25 }, names.map { DynamicFlags.getInstance().getFlag<Int>(it, "Debug Group") })
    }
}
