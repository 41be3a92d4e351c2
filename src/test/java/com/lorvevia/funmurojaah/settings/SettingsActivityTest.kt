/*
 * Drives the settings screen under Robolectric against the server that the BackendStart rule
 * provides, and checks what the screen shows and what it sends. A test that needs a user first
 * signs in through AppStart, then writes that user's settings straight into the server's users
 * map, so the screen has to load them from there. The assertions read that map back, along with
 * the presenter's on-device cached settings. Every wait goes through AppStart.await with a
 * condition, because loading, saving and the error snackbars are not finished when a click
 * returns.
 */
package com.lorvevia.funmurojaah.settings

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.fennoria.data.UserData
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.AboutUsActivity
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * The annotation targets the getter because JUnit 4 needs a public field or method, and the
     * Kotlin backing field is private.
     */
    @get:Rule
    val started = BackendStart()
    /**
     * This is a getter, so each use reads the rule's current server rather than a value captured
     * when the test instance was built.
     */
    private val server get() = started.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Locks the server object, as signedInWith does for its write, and returns the settings stored
     * for uid. The !! throws if the server has no entry for that user, and asJsonObject throws if
     * the entry has no settings object.
     */
    private fun serverSettings(uid: String) = synchronized(server) { server.users[uid]!!["settings"].asJsonObject }

    /** Signs in with these settings kept on the server; gives the user id. */
    private fun signedInWith(settings: String): String {
        AppStart.signIn("4004", "Hafizah", "hafizah@example.com")
        // The uid is only known once Firebase reports a current user, so nothing can be stored
        // before this wait ends.
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Replaces the user's whole record with one that holds only these settings, dropping any
        // name or email the server kept. The text is spliced in raw, so settings must itself be a
        // JSON object.
        synchronized(server) { server.users[uid] = JsonParser.parseString("""{"settings":$settings}""").asJsonObject }
        return uid
    }

    /** Settings as the home tab's settings button opens it. */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    /**
     * Gives null while no snackbar text view is attached, which lets tests await the snackbar's
     * appearance.
     */
    private fun SettingsActivity.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun theServersSettingsAreShownWithTheVersionAndAutoNextIsSavedOnTheDeviceAndTheServer() {
        val uid = signedInWith("""{"reminderFrequency":"WEEKLY","autoNext":false,"locale":{"language":"ID"}}""")
        val activity = open()
        val reminder = activity.findViewById<SwitchCompat>(R.id.switch_reminder)
        val autoNext = activity.findViewById<SwitchCompat>(R.id.switch_auto_next)
        // A WEEKLY reminder is expected to turn the reminder switch on, and the ID locale the
        // Indonesian chip. Both being checked shows the server's answer has reached the screen.
        AppStart.await("the server's settings") { reminder.isChecked && activity.findViewById<Chip>(R.id.chip_indonesia).isChecked }
        assertFalse(autoNext.isChecked)
        // The version text is compared literally, so changing the app's version name breaks this
        // line.
        assertEquals("Version 2.1.2", activity.findViewById<TextView>(R.id.text_view_version).text.toString())

        // Switches autoNext from false to true, which should start a save.
        autoNext.performClick()
        AppStart.await("the update on the server") { serverSettings(uid)["autoNext"].asBoolean }
        // The fields that were not touched must come back unchanged. A save that sent only
        // autoNext, or defaults for the rest, would fail here.
        assertEquals(listOf("WEEKLY", "ID"), listOf(serverSettings(uid)["reminderFrequency"].asString, serverSettings(uid)["locale"].asJsonObject["language"].asString))
        assertTrue(activity.settingsPresenter.userSettingsRepository.cachedSettings().autoNext)
    }

    @Test
    fun signedOutTheLoginErrorShowsAndTheControlsAreDisabled() {
        val activity = open()
        // Nobody signed in here, so the screen should report the login error rather than load
        // settings.
        AppStart.await("the login error") { activity.snackbar() != null }

        assertEquals(activity.getString(R.string.error_no_connection), activity.snackbar())
        // All four editable controls must stay disabled while no user is known.
        for (id in listOf(R.id.switch_reminder, R.id.switch_auto_next, R.id.chip_indonesia, R.id.chip_english)) {
            assertFalse(activity.findViewById<android.view.View>(id).isEnabled)
        }
    }

    @Test
    fun aFailedSaveShowsTheErrorAndTheSwitchReverts() {
        signedInWith("""{"reminderFrequency":"NEVER","autoNext":true,"locale":{"language":"EN"}}""")
        val activity = open()
        val autoNext = activity.findViewById<SwitchCompat>(R.id.switch_auto_next)
        AppStart.await("the server's settings") { autoNext.isChecked }
        // The server stops only after the settings have loaded, so the load succeeds and the save
        // that follows cannot connect.
        server.stop()

        autoNext.performClick()
        AppStart.await("the failed save") { activity.snackbar() != null }
        assertEquals(activity.getString(R.string.error_server), activity.snackbar())
        // After the failed save, the switch must be back on, its value before the click, and
        // usable again.
        assertTrue(autoNext.isChecked && autoNext.isEnabled)
    }

    @Test
    fun choosingIndonesianAppliesItToTheAppAndRestartsSettings() {
        val uid = signedInWith("""{"reminderFrequency":"NEVER","autoNext":true,"locale":{"language":"EN"}}""")
        val activity = open()
        AppStart.await("the server's settings") { activity.findViewById<SwitchCompat>(R.id.switch_auto_next).isChecked }

        activity.findViewById<Chip>(R.id.chip_indonesia).performClick()
        // The activity finishing stands for the restart; the started intent is checked below.
        AppStart.await("the restart") { activity.isFinishing }
        assertEquals("ID", serverSettings(uid)["locale"].asJsonObject["language"].asString)
        assertEquals("ID", activity.settingsPresenter.userSettingsRepository.cachedSettings().locale.language)
        // java.util.Locale lower-cases the language it is given, so Locale("ID").language is "id",
        // matching the configuration's form.
        assertEquals(java.util.Locale("ID").language, app.resources.configuration.locales[0].language)
        // The restart is Settings opening itself again, so its texts come up in the new language.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        // Neither a sign-in nor an explicit intent is needed, since the about link works without
        // either.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.text_view_about_us_title).performClick()
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        // Builds the about screen from the intent that was sent, only to prove it starts without
        // throwing.
        Robolectric.buildActivity(AboutUsActivity::class.java, about).setup()
    }

    @Test
    fun logoutSignsOutUnlinksTheDeviceClearsTheUserDataAndClosesSettings() {
        val uid = signedInWith("""{"reminderFrequency":"NEVER","autoNext":false}""")
        // As the sign-in's listener announces it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("login-event"))
        // True while any device record on the server carries a user id. The logout test waits for
        // this to become true, then false.
        val linked = { synchronized(server) { server.devices.values.any { it.has("userId") } } }
        AppStart.await("the device link") { linked() }
        val activity = open()
        val user = activity.settingsPresenter.fennoriaGateway
        // Stores user data through the presenter's own gateway, so that clearing it on logout can
        // be checked on the same object.
        runIdling { user.updateUserData(uid, UserData("hafizah@example.com", "Hafizah", HashMap())) }

        activity.findViewById<TextView>(R.id.text_view_logout).performClick()
        // Both conditions are needed: the screen closing alone does not show that the server
        // unlinked the device.
        AppStart.await("the unlink") { activity.isFinishing && !linked() }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(user.getUserData())
    }
}
