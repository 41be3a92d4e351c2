/*
 * Checks that a signed-in debug build shows the debug group in settings and that its debug screen
 * shows the user's token. The token shown must equal the Firebase ID token fetched directly for
 * the current user. The dynamic flag button must then open GarvoNixActivity, whose flag list has
 * API_AUTHORITY_KEY at position 1.
 */
package com.lorvevia.funmurojaah.settings

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.garvonix.ui.FlagViewHolder
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.androiddynamicflag.presentation.GarvoNixActivity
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
class DebugSettingsActivityTest {
    @get:Rule
    val started = BackendStart()

    @Test
    fun inADebugBuildSettingsOpenTheUserTokenAndTheFlagEditor() {
        AppStart.signIn("3003", "Qari", "qari@example.com")
        // The debug screen shows a token only for a signed-in user, so the test waits for sign-in
        // before opening settings.
        AppStart.await("the sign-in") { FirebaseAuth.getInstance().currentUser != null }
        // Settings as the home tab's settings button opens it; the build type here is debug.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.group_debug_settings).visibility)
        settings.findViewById<View>(R.id.text_view_debug_settings).performClick()
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val token = activity.findViewById<TextView>(R.id.text_view_user_token)
        // The token is filled asynchronously, so the wait ends once the view has text.
        AppStart.await("the user token") { token.text.isNotEmpty() }
        var idToken: String? = null
        // getIdToken(false) takes the current token without forcing a refresh, to compare with the
        // text the screen shows.
        FirebaseAuth.getInstance().currentUser!!.getIdToken(false).addOnSuccessListener { idToken = it.token }
        AppStart.await("the ID token") { idToken != null }
        assertEquals(idToken, token.text.toString())

        activity.findViewById<Button>(R.id.button_dynamic_flag).performClick()
        // This local started hides the rule property of the same name for the rest of the test.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GarvoNixActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(GarvoNixActivity::class.java, started).setup().get()
        val list = editor.findViewById<RecyclerView>(R.id.recycler_view_flags)
        // Laying out the list binds its rows, so position 1 has a view holder to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("API_AUTHORITY_KEY", (list.findViewHolderForAdapterPosition(1) as FlagViewHolder).flagNameView.text.toString())
    }
}
