/*
 * Serves a splash message per language: cacheSplashMessage fetches it into shared preferences, and
 * getSplashMessage reads it back through a one-entry memory cache keyed by language. Fetching does
 * not touch that memory entry, so a newly stored message appears only after a language change, a
 * new instance, or a null cached result.
 */
package account.splash

import android.content.Context
import android.content.SharedPreferences
import app.callback.ErrorListener
import com.lorvevia.funmurojaah.account.message.SplashMessageResponse
import java.util.Locale

class SplashRepository(
    context: Context,
    private val splashMessageService: SplashMessageService,
    private val throwableRecorder: ErrorListener
): SplashMessageRepository {

    private var cachedSplashMessage: SplashMessage? = null
    private var cachedLanguage: String? = null

    companion object {
        private const val DELIMITER = "\\n"
        private const val MESSAGE_KEY = "MESSAGE_"
        private const val SOURCE_KEY = "MESSAGE_SOURCE_"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("SplashSharedPreference", Context.MODE_PRIVATE)

    override fun getSplashMessage(language: String): SplashMessage? {

        var message = cachedSplashMessage.let {
            if (it == null || language != cachedLanguage) {
                null
            }
            else {
                it
            }
        }

        if (message == null) {
            val messageString = sharedPreferences.getString(getSplashKey(MESSAGE_KEY, language), null)

            if (messageString != null) {
                // DELIMITER is the two characters backslash and n, not a newline; a stored value
                // with one such pair splits into message and source.
                val messages = messageString.split(DELIMITER)

                message = if (messages.size == 2) {
                    SplashMessage(messages[0], messages[1])
                }
                else {
                    // Any other split count keeps the whole string as the message, with the source
                    // read from its own key.
                    val source = sharedPreferences.getString(getSplashKey(SOURCE_KEY, language), null)
                    SplashMessage(messageString, source)
                }
            }

            cachedLanguage = language
            cachedSplashMessage = message
        }

        return message
    }

    override suspend fun cacheSplashMessage(language: String) {
        try {
            // The request uses the lowercased language while keys use it as given, so "EN" is
            // fetched as "en" but stored under "MESSAGE_EN_KEY".
            val response = splashMessageService.fetchSplashMessage(language.lowercase(Locale.getDefault()))

            // Blank or missing messages are skipped, leaving any earlier stored message in place.
            if (!response.message.isNullOrBlank())
                sharedPreferences
                    .edit()
                    .putString(getSplashKey(MESSAGE_KEY, language), response.message)
                    .putString(getSplashKey(SOURCE_KEY, language), response.source)
                    .apply()
        }
        catch (throwable: Throwable) {
            throwableRecorder.onError(throwable)
        }
    }

    private fun getSplashKey(key: String, language: String): String =
        "${key}${language}_KEY"
}
