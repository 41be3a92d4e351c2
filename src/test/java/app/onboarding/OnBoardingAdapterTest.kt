package app.onboarding

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingAdapterTest {
    @Test
    fun onlyTheLastPageOffersSignInAndAfterAFailedSignInAlsoContinuingWithoutLogin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adapter = OnBoardingAdapter(activity)
        val choices = mutableListOf<Boolean>()
        adapter.loginCallback = { choices.add(it) }

        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(View.GONE, first.continueWithLoginButton.visibility)
        val last = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, adapter.itemCount - 1) }
        assertEquals(View.VISIBLE, last.continueWithLoginButton.visibility)
        assertEquals(View.GONE, last.continueWithoutLoginButton.visibility)

        adapter.markLoginPage()
        adapter.onBindViewHolder(last, adapter.itemCount - 1)
        assertEquals(View.VISIBLE, last.continueWithoutLoginButton.visibility)
        last.continueWithoutLoginButton.performClick()
        last.continueWithLoginButton.performClick()
        assertEquals(listOf(false, true), choices)
    }
}
