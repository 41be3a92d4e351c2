/*
 * Covers MainActivity with the BackendStart server. It checks tab switching through the bottom
 * bar, which hides and shows the same fragment instances and restores the selected tab after
 * recreation. It also checks reminder scheduling from cached settings, a sign-in result reaching
 * the home tab, and recreation after the app language changes. The remaining tests cover the Play
 * in-app update flows, which are started for result with request code 2. startedForResult drains
 * the shadow's queue, so each call sees only requests made since the one before it.
 */
package com.lorvevia.funmurojaah.main

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.home.HomeFragment
import app.network.api.ApiHolder
import app.recite.landing.ReciteFragment
import app.reminder.model.DailyFrequency
import app.reminder.model.NeverFrequency
import app.reminder.model.UserSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.answerSignIn
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.fennoria.FennoriaFragment
import com.lorvevia.funmurojaah.user.settings.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val started = BackendStart()
    private val app = RuntimeEnvironment.getApplication()

    /** Main as the splash screen and onboarding open it. */
    private fun open(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()

    /** The settings as the settings screen keeps them. */
    private fun keepSettings(settings: UserSettings) =
        DataComponentImpl(DataModule(), ApiHolder.remoteComponent, app).userSettingsRepository().cacheSettings(settings)

    /** The tab fragments in the order home, quiz, recite, and which of them is shown. */
    private fun MainActivity.tabs() = supportFragmentManager.fragments.filter {
        // Keeps the fragment manager's order and pairs each class name with whether it is shown.
        it is HomeFragment || it is FennoriaFragment || it is ReciteFragment
    }.map { it.javaClass.simpleName to !it.isHidden }

    /** What main started for result so far (besides the update flow, permission requests). */
    private fun MainActivity.startedForResult() = generateSequence { shadowOf(this).nextStartedActivityForResult }.toList()

    /** The update flow main started (request code 2). */
    private fun MainActivity.updateFlow(): IntentForResult {
        var flow: IntentForResult? = null
        // Each poll drains the queue, so requests with other codes are thrown away while waiting.
        // The flow is kept only once a code 2 request shows up.
        AppStart.await("the update flow") { flow = startedForResult().firstOrNull { it.requestCode == 2 }; flow != null }
        return flow!!
    }

    @Test
    fun theBottomBarSwitchesTabsKeepingTheirFragmentsAndRecreationRestoresTheTab() {
        val main = open()
        // All three tab fragments exist from the start, and only home is shown.
        assertEquals(listOf("HomeFragment" to true, "FennoriaFragment" to false, "ReciteFragment" to false), main.get().tabs())
        val recite = main.get().supportFragmentManager.fragments.single { it is ReciteFragment }

        main.get().findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.recite
        AppStart.await("the recite tab") { !recite.isHidden }
        assertEquals(listOf("HomeFragment" to false, "FennoriaFragment" to false, "ReciteFragment" to true), main.get().tabs())
        // The same ReciteFragment instance is still present, so switching tabs hides fragments
        // rather than replacing them.
        assertTrue(recite === main.get().supportFragmentManager.fragments.single { it is ReciteFragment })
        // The store offers no update, so no update flow starts.
        assertTrue(main.get().startedForResult().none { it.requestCode == 2 })

        // After recreation, the recite tab is still the one shown.
        main.recreate()
        assertEquals(listOf("HomeFragment" to false, "FennoriaFragment" to false, "ReciteFragment" to true), main.get().tabs())
    }

    @Test
    fun startingMainSchedulesTheReminderOfTheSetting() {
        keepSettings(UserSettings(DailyFrequency.INSTANCE, false, Locale("en")))
        open()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // single requires exactly one alarm. A daily setting gives it the standard one-day repeat
        // interval.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.single().interval)
    }

    @Test
    fun aSignInResultReachesTheHomeTab() {
        // Puts an account of type "com.google" in the shadowed AccountManager before main opens.
        shadowOf(AccountManager.get(app)).addAccount(Account("amina@example.com", "com.google"))
        val main = open().get()
        val signedOut = main.findViewById<View>(R.id.group_logout)
        AppStart.await("the sign-in header") { signedOut.visibility == View.VISIBLE }

        main.findViewById<View>(R.id.button_sign_in).performClick()
        // The sign-in request is the only explicit intent started for result, and it uses request
        // code 1.
        val signIn = main.startedForResult().single { it.intent.component != null }
        assertEquals(1, signIn.requestCode)
        // Hands the sign-in answer back to main as the result of that request.
        answerSignIn(main, signIn)

        AppStart.await("the signed-in home tab") { FirebaseAuth.getInstance().currentUser != null && signedOut.visibility == View.GONE }
    }

    @Test
    fun aChangedAppLanguageRecreatesMain() {
        keepSettings(UserSettings(NeverFrequency.INSTANCE, false, Locale("en")))
        val main = open()
        val before = main.get()
        // Main is paused and stopped before the language changes, so starting it again is the
        // point where the new setting is seen.
        main.pause().stop()

        keepSettings(UserSettings(NeverFrequency.INSTANCE, false, Locale("id")))
        main.start()

        // The controller returns a new activity instance after recreation, so identity shows that
        // recreation happened.
        AppStart.await("the recreated screen") { main.get() !== before }
        assertNotSame(before, main.get())
    }

    @Test
    fun aFlexibleUpdateIsDownloadedThenInstalledFromTheSnackbar() {
        AppUpdateManager.offerUpdate(app, 1)
        val main = open().get()
        main.updateFlow()

        val snackbar = { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        // Waits until the snackbar exists and shows the install message, then taps its action.
        AppStart.await("the install snackbar") { snackbar()?.text == main.getString(R.string.text_app_update_info) }
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()

        // After the install, the update manager no longer reports an update as available.
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, AppUpdateManagerFactory.create(app).appUpdateInfo.result.updateAvailability())
    }

    @Test
    fun refusingAnImmediateUpdateClosesTheApp() {
        AppUpdateManager.offerUpdate(app, 5)
        val main = open().get()
        val flow = main.updateFlow()

        // Answering the update flow's intent with RESULT_CANCELED must make main finish.
        shadowOf(main).receiveResult(flow.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }
}
