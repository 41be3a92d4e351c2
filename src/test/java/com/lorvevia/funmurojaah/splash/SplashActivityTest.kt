/*
 * Starts the splash screen from the launcher intent three times. The checks are that it shows the
 * message cached on the device, in the cached language, and fetches the next message for later
 * starts. The first start expects a fixed English message. After the cached locale is switched to
 * Indonesian, the second start expects the Indonesian text and a default locale of "id". The third
 * start expects exactly what the server answers for that language.
 */
package com.lorvevia.funmurojaah.splash

import android.widget.TextView
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.user.settings.Locale
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val started = BackendStart()

    /** The launcher starts the splash screen; it returns once the splash has done its work and moved on. */
    private fun splash(shown: (String) -> Unit): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val message = splash.findViewById<TextView>(R.id.text_view_message)
        AppStart.await("the splash message") { message.text.isNotEmpty() }
        // Message and source are joined by a newline, the form every expected string in this file
        // uses.
        shown("${message.text}\n${splash.findViewById<TextView>(R.id.text_view_message_source).text}")
        // The activity finishing marks the end of the splash's work, including any fetch it
        // starts.
        AppStart.await("the splash's work") { splash.isFinishing }
        return splash
    }

    @Test
    fun theSplashShowsTheCachedMessageInTheCachedLanguageAndFetchesTheNextOne() {
        val first = splash { assertEquals("Indeed, with hardship comes ease.\nQS. Al-Insyirah: 6", it) }
        // The user chose Indonesian in the settings.
        with(first.splashPresenter.userSettingsRepository) { cacheSettings(cachedSettings().copy(locale = Locale("ID"))) }

        splash { assertEquals("Sesungguhnya bersama kesulitan ada kemudahan.\nQS. Al-Insyirah: 6", it) }
        // The cached locale must also become the JVM's default locale, not only the shown text.
        assertEquals(java.util.Locale("id"), java.util.Locale.getDefault())

        // Asks the server directly for the Indonesian message. The third start can only show it if
        // an earlier start fetched and cached it, and if the server answers both requests with the
        // same message.
        val fetched = JsonParser.parseString(URL(started.server.baseUrl() + "splash-message?language=id").readText()).asJsonObject
        splash { assertEquals("${fetched["message"].asString}\n${fetched["source"].asString}", it) }
    }
}
