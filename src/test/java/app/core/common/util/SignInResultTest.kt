/*
 * Robolectric test of the activity's handleSignInResult when the Google Sign-In account picker
 * returns without an account. The picker's result intent is fed into the call, and the test
 * expects the failure callback with an ApiException and no Firebase user. The BackendStart rule
 * starts the backend for each test. start waits until AppStart reports its channel created, then
 * builds a plain activity.
 */
package app.core.common.util

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInResultTest {
    @get:Rule
    val started = BackendStart()
    private lateinit var activity: Activity

    @Before
    fun start() {
        AppStart.await("the login receiver", AppStart::channelCreated)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** What Google Sign-In's account picker hands back. */
    private fun pickAccount() = shadowOf(
        Robolectric.buildActivity(
            Class.forName("com.google.android.gms.auth.api.signin.internal.SignInHubActivity") as Class<Activity>,
            GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent
        ).setup().get()
    ).resultIntent

    @Test
    fun withoutAnAccountTheSignInFailsAndNobodyIsSignedIn() {
        var failure: Exception? = null

        // The success callback throws, so reaching it fails the test; the failure callback keeps
        // the exception for the asserts.
        activity.handleSignInResult(pickAccount(), { throw AssertionError("signed in") }, { failure = it })

        assertTrue(failure is ApiException)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
