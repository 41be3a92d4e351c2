package app.settings

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponentHolder
import app.di.ErrorReporterProvider
import app.di.alarm.AlarmInitializer
import app.di.alarm.AlarmSchedulerFactory
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.home.HomeEmptyState
import app.network.api.ApiHolder
import app.reminder.model.DailyFrequency
import app.reminder.model.NeverFrequency
import app.reminder.model.UserSettings
import app.reminder.model.WeeklyFrequency
import com.google.firebase.FirebaseNetworkException
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.user.settings.Locale
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server
    private val application = RuntimeEnvironment.getApplication()
    private val before = UserSettings(NeverFrequency.INSTANCE, false, Locale("EN"))
    private val after = UserSettings(WeeklyFrequency.INSTANCE, true, Locale("ID"))

    /** The settings view model as the settings screen builds it from the screen graph (component3). */
    private fun settingsViewModel(): SettingsViewModel {
        val data = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, application)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return SettingsViewModel(
            data.fennoriaRepository(),
            data.userSettingsRepository(),
            AppComponentHolder.accountComponent.providePushChannelService(),
            screen.lifecycleScope,
            AlarmSchedulerFactory({ application }, { data.userSettingsRepository() }).get() as AlarmInitializer,
            ErrorReporterProvider.Holder.instance.get()
        )
    }

    /** Runs a settings job as the screen does, on the IO dispatcher in its scope, until it reports an end. */
    private fun SettingsViewModel.runJob(job: suspend SettingsViewModel.() -> Unit) {
        lifecycleCoroutineScope.launch(Dispatchers.IO) { job() }
        AppStart.await("the settings job") { stateLiveData.value == HomeEmptyState || errorLiveData.value != null }
    }

    private fun alarms() = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun aSignedInUserGetsTheSettingsKeptOnTheServer() {
        AppStart.signIn("2002", "Hafiz", "hafiz@example.com")
        val settings = settingsViewModel()
        settings.runJob {
            val claims = String(Base64.getUrlDecoder().decode(userFirebaseService.fetchIdToken()!!.split(".")[1]))
            server.users[JsonParser.parseString(claims).asJsonObject["user_id"].asString] = JsonParser.parseString(
                """{"settings":{"reminderFrequency":"DAILY","autoNext":true,"locale":{"language":"ID"}}}""").asJsonObject
            fetchSettings()
        }

        val loaded = settings.eventLiveData.value!!
        assertEquals(listOf(DailyFrequency.INSTANCE, true, "ID"), listOf(loaded.reminderFrequency, loaded.autoNext, loaded.locale.language))
        assertNull(settings.errorLiveData.value)
    }

    @Test
    fun aSignedOutUserGetsAFatalLoginError() {
        val settings = settingsViewModel()
        settings.runJob { fetchSettings() }

        assertTrue(settings.errorLiveData.value!!.first is FirebaseNetworkException)
        assertTrue(settings.errorLiveData.value!!.second)
        assertNull(settings.eventLiveData.value)
    }

    @Test
    fun anUpdateIsSavedOnTheDeviceAndTheServer() {
        AppStart.signIn("2002", "Hafiz", "hafiz@example.com")
        val settings = settingsViewModel()
        settings.runJob { updateSettings(before, after) }

        val saved = settings.userSettingsRepository.cachedSettings()
        assertEquals(listOf(WeeklyFrequency.INSTANCE, true, "ID"), listOf(saved.reminderFrequency, saved.autoNext, saved.locale.language))
        assertEquals("WEEKLY", server.users.values.single()["settings"].asJsonObject["reminderFrequency"].asString)
        assertEquals("ID", settings.signalLiveData.value)
        assertNull(settings.errorLiveData.value)
    }

    @Test
    fun aFailedUpdateIsReportedAndTheOldSettingsShownAgain() {
        AppStart.signIn("2002", "Hafiz", "hafiz@example.com")
        val settings = settingsViewModel()
        server.stop()
        settings.runJob { updateSettings(before, after) }

        assertEquals(false, settings.errorLiveData.value!!.second)
        assertEquals(before, settings.eventLiveData.value)
        assertNull(settings.signalLiveData.value)
    }

    @Test
    fun afterABootTheWeeklyReminderIsScheduledForOpenAppReceiver() {
        settingsViewModel().userSettingsRepository.cacheSettings(after)
        application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.await("the boot broadcast") { alarms().isNotEmpty() }

        val alarm = alarms().single()
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals("com.lorvevia.funmurojaah.app.alarm.OpenAppReceiver", shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun turningTheReminderOffCancelsTheAlarm() {
        val settings = settingsViewModel()
        settings.userSettingsRepository.cacheSettings(after)
        settings.alarmInitializer.initialize()
        settings.userSettingsRepository.cacheSettings(before)
        settings.alarmInitializer.initialize()

        assertSame(NeverFrequency.INSTANCE, settings.userSettingsRepository.cachedSettings().reminderFrequency)
        assertTrue(alarms().isEmpty())
    }
}
