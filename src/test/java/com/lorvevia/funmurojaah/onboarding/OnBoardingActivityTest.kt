/*
 * Tests OnBoardingActivity: three pages with a dot indicator, and the skip button reaching the
 * last page, which holds the login buttons. Continuing with Google goes through the shadowed
 * account picker with request code 1, opens MainActivity, and leaves a user and a linked device on
 * the server. With no account added, the same path ends in a snackbar saying the login was
 * cancelled, and the continue-without-login button appears. Back opens an exit dialog whose two
 * buttons either finish onboarding or continue to main.
 */
package com.lorvevia.funmurojaah.onboarding

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ExitConfirmationDialog
import app.onboarding.DotIndicatorDecoration
import app.onboarding.OnBoardingViewHolder
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.answerSignIn
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server

    /** Opened as the splash screen opens it on a first run. */
    private fun onBoarding() = Robolectric.buildActivity(
        OnBoardingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity::class.java)
    ).setup().get()

    /** Skips to the last page and returns it once the pager has settled there. */
    private fun OnBoardingActivity.skipToLogin(): OnBoardingViewHolder {
        val pages = findViewById<RecyclerView>(R.id.recycler_view)
        findViewById<View>(R.id.text_view_skip).performClick()
        // The skip button turns INVISIBLE only once the pager has settled on the last page.
        AppStart.await("the last page") { findViewById<View>(R.id.text_view_skip).visibility == View.INVISIBLE }
        // The last page is at position itemCount − 1.
        return pages.findViewHolderForAdapterPosition(pages.adapter!!.itemCount - 1) as OnBoardingViewHolder
    }

    /** Continues with Google and hands the account picker's answer back to onboarding. */
    private fun OnBoardingActivity.continueWithGoogle() {
        skipToLogin().continueWithLoginButton.performClick()
        // The next started-for-result intent is the account picker request that the login button
        // made.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(1, request.requestCode)
        answerSignIn(this, request)
    }

    private fun nextStarted(from: Activity): String {
        var next: Intent? = null
        // Polls until an intent has been started and keeps it. Each call to nextStartedActivity
        // removes the intent from the queue.
        AppStart.await("the next screen") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!.component!!.className
    }

    @Test
    fun threePagesWithDotsAndSkipGoesToTheLoginPage() {
        val activity = onBoarding()
        val pages = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, pages.adapter!!.itemCount)
        // The dot indicator is the first item decoration on the pager.
        assertTrue(pages.getItemDecorationAt(0) is DotIndicatorDecoration)
        val first = pages.findViewHolderForAdapterPosition(0) as OnBoardingViewHolder
        // The first page has no login button.
        assertEquals(View.GONE, first.continueWithLoginButton.visibility)

        val login = activity.skipToLogin()
        assertEquals(activity.getString(R.string.text_on_boarding_title_3), login.titleView.text)
        assertEquals(View.VISIBLE, login.continueWithLoginButton.visibility)
        // Continue-without-login stays hidden on the login page until a sign-in is cancelled.
        assertEquals(View.GONE, login.continueWithoutLoginButton.visibility)
    }

    @Test
    fun continuingWithGoogleSignsInCompletesOnboardingAndOpensMain() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account("zaid@example.com", "com.google"))
        val activity = onBoarding()

        activity.continueWithGoogle()

        assertEquals(MainActivity::class.java.name, nextStarted(activity))
        // The server's maps are read while holding its lock. A device counts as linked once its
        // record has a userId.
        AppStart.await("the device link") { synchronized(server) { server.devices.values.any { it.has("userId") } } }
        // The single stored user is named after the local part of the picked account's email.
        assertEquals("zaid", synchronized(server) { server.users.values.single()["name"].asString })
    }

    @Test
    fun aCancelledSignInSaysSoAndOffersToContinueWithoutLogin() {
        val activity = onBoarding()

        activity.continueWithGoogle()

        AppStart.await("the message") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(activity.getString(R.string.login_canceled), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        // Position 2 is the third and last page.
        val login = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(2) as OnBoardingViewHolder
        AppStart.await("the continue without login button") { login.continueWithoutLoginButton.visibility == View.VISIBLE }
    }

    /** Presses back and answers the exit dialog with the given button. */
    private fun OnBoardingActivity.backAndChoose(button: Int) {
        @Suppress("DEPRECATION") onBackPressed()
        // Waits until the only fragment is the ExitConfirmationDialog and its view has been
        // created, so its buttons can be found.
        AppStart.await("the exit dialog") { (supportFragmentManager.fragments.singleOrNull() as? ExitConfirmationDialog)?.view != null }
        supportFragmentManager.fragments.single().requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun backOffersToExitOrToContinueWithoutLogin() {
        val exiting = onBoarding()
        exiting.backAndChoose(R.id.button_exit)
        // The exit button finishes onboarding.
        assertTrue(exiting.isFinishing)

        val continuing = onBoarding()
        continuing.backAndChoose(R.id.button_continue_without_login)
        // Continuing without login opens MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted(continuing))
    }
}
