/*
 * Follows the app from its launcher intent through splash, onboarding and main, as a user would.
 * Each next activity is built from the intent the previous one started. The test checks that
 * onboarding appears only on the first start, and that a later start goes from the splash screen
 * straight to main.
 */
package com.lorvevia.funmurojaah.splash

import android.app.Activity
import android.content.Intent
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.main.MainActivity
import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule
    val started = BackendStart()

    /** The activity [from] opens next (permission requests aside), started from the intent it sent. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        AppStart.await("the next screen") {
            // nextStartedActivity removes each intent it returns, so the last intent with a
            // component is kept across polls. Intents with no component, such as permission
            // requests, are skipped, and a later null read does not wipe a kept intent.
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component != null } ?: intent
            intent != null
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theLauncherOpensOnboardingOnceAndThenMainWithTheHomeTabFilled() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val onBoarding = next(splash) as OnBoardingActivity
        onBoarding.findViewById<android.view.View>(R.id.button_continue_without_login).performClick()
        val main = next(onBoarding) as MainActivity
        AppStart.await("the home sections") {
            // The wait ends when the home layout holds six sections, the sign that the home tab
            // has been filled.
            main.findViewById<android.view.ViewGroup>(R.id.layout_sections).childCount == 6
        }

        // Onboarding is complete: the next start goes from the splash screen to main.
        val again = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        assertEquals(MainActivity::class.java, next(again).javaClass)
    }
}
