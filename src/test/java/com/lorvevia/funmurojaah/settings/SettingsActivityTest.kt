package com.lorvevia.funmurojaah.settings

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.AboutUsActivity
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server

    private fun serverSettings(uid: String) = synchronized(server) { server.users[uid]!!["settings"].asJsonObject }

    @Test
    fun theServersSettingsAreShownAndAToggleIsSavedThere() {
        AppStart.signIn("4004", "Hafizah", "hafizah@example.com")
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        synchronized(server) {
            server.users[uid] = JsonParser.parseString(
                """{"settings":{"reminderFrequency":"WEEKLY","autoNext":false,"locale":{"language":"ID"}}}""").asJsonObject
        }
        // As the home tab's settings button opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val reminder = activity.findViewById<SwitchCompat>(R.id.switch_reminder)
        val autoNext = activity.findViewById<SwitchCompat>(R.id.switch_auto_next)
        val indonesian = activity.findViewById<Chip>(R.id.chip_indonesia)
        AppStart.await("the server's settings") { reminder.isChecked && indonesian.isChecked }
        assertEquals(false, autoNext.isChecked)

        autoNext.performClick()
        AppStart.await("the update on the server") { serverSettings(uid)["autoNext"].asBoolean }
        assertEquals("WEEKLY", serverSettings(uid)["reminderFrequency"].asString)
        assertEquals("ID", serverSettings(uid)["locale"].asJsonObject["language"].asString)
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.text_view_about_us_title).performClick()
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        Robolectric.buildActivity(AboutUsActivity::class.java, about).setup()
    }
}
