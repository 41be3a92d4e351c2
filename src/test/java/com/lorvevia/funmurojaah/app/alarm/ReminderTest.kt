/*
 * Signs a user in against the BackendStart server, then drives the settings switch. It checks the
 * weekly alarm the switch schedules, that the boot broadcast and MainActivity schedule it again,
 * that firing it posts the encourage notification opening SplashActivity, and that switching off
 * cancels it. Each time, the reminder setting is read back from the server's single user record.
 */
package com.lorvevia.funmurojaah.app.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.settings.SettingsActivity
import com.lorvevia.funmurojaah.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule
    val started = BackendStart()
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarms get() = shadowOf(alarmManager).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    /**
     * single() needs exactly one user on the server, the one the device link created.
     */
    private fun serverReminder() = synchronized(started.server) { started.server.users.values.single()["settings"].asJsonObject["reminderFrequency"].asString }

    @Test
    fun theReminderSwitchSetsTheWeeklyAlarmThatBootAndMainSetAgainAndThatPostsTheNotificationOpeningTheApp() {
        AppStart.signIn("5005", "Hafiz", "hafiz@example.com")
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        // The login links the device, which makes the user known to the server.
        AppStart.await("the device link") { synchronized(started.server) { started.server.users.isNotEmpty() } }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val reminder = settings.findViewById<SwitchCompat>(R.id.switch_reminder)
        // The English chip is checked once the server's settings have reached the screen, so the
        // switch is tapped only after that.
        AppStart.await("the server's settings") { settings.findViewById<Chip>(R.id.chip_english).isChecked }

        reminder.performClick()
        AppStart.await("the alarm") { alarms.isNotEmpty() }
        // 7 * INTERVAL_DAY is 7 * 86,400,000 = 604,800,000 ms.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarms.single().intervalMs)
        assertEquals(OpenAppReceiver::class.java.name, shadowOf(alarms.single().operation).savedIntent.component!!.className)
        assertEquals("WEEKLY", serverReminder())

        // A reboot drops the alarm; the boot broadcast sets it again from the saved setting.
        alarmManager.cancel(alarms.single().operation)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.await("the alarm after the boot") { alarms.isNotEmpty() }
        // Main sets it again as it opens, as the splash screen starts it.
        alarmManager.cancel(alarms.single().operation)
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppStart.await("the alarm from main") { alarms.isNotEmpty() }

        // The notification is posted on the encourage channel, so this wait covers the app-created
        // work that makes the channel.
        AppStart.await("the notification channel") { AppStart.channelCreated() }
        // Sending the alarm's PendingIntent runs OpenAppReceiver as the alarm firing would.
        alarms.single().operation!!.send()
        AppStart.await("the reminder") { notifications.isNotEmpty() }
        val posted = notifications.single()
        assertEquals("encourage", posted.channelId)
        assertEquals(app.getString(R.string.encourage_open_app_title), posted.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

        reminder.performClick()
        // The second tap turns the switch off, so the alarm must go and the server then holds
        // NEVER.
        AppStart.await("the cancelled alarm") { alarms.isEmpty() }
        assertEquals("NEVER", serverReminder())
    }
}
