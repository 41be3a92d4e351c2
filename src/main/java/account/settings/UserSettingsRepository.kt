/*
 * Keeps user settings in two places, a remote settings API and local shared preferences.
 * loadSettings reads from the API, cacheSettings writes the preferences, and cachedSettings reads
 * them back with defaults, so offline reads return only values that were cached earlier.
 * updateSettings writes locally before sending to the server. The all-surah flag lives only in
 * preferences, apart from the other cached settings.
 */
package account.settings

import android.content.SharedPreferences
import app.reminder.model.UserSettings
import app.reminder.model.toReminderFrequency
import com.lorvevia.funmurojaah.account.settings.UpdateUserSettingsRequest
import com.lorvevia.funmurojaah.account.settings.UserSettingsDataModel
import com.lorvevia.funmurojaah.user.settings.Locale

class UserSettingsRepository(
    private val userSettingsService: UserSettingsApi,
    private val sharedPreferences: SharedPreferences,
    private val language: String
) : UserSettingsStore {

    companion object {
        private const val REMINDER_FREQUENCY_KEY = "REMINDER_FREQUENCY_KEY"
        private const val AUTO_NEXT = "AUTO_NEXT"
        private const val LANGUAGE_KEY = "LANGUAGE_KEY"
        private const val ENABLE_ALL_SURAH_KEY = "ENABLE_ALL_SURAH_KEY"
    }

    override suspend fun loadSettings(userToken: String): UserSettings {
        val response = userSettingsService.fetchUserSettings(userToken)
        // A response without settings becomes an exception for the caller instead of a partial
        // result.
        val data = response.userSettings ?: throw RuntimeException("request error")

        // A null server locale falls back to the language given at construction.
        return UserSettings(
            reminderFrequency = data.reminderFrequency.toReminderFrequency(),
            autoNext = data.autoNext,
            locale = data.locale ?: Locale(language)
        )
    }

    override fun cacheSettings(userSettings: UserSettings) {
        sharedPreferences.edit()
            .putString(REMINDER_FREQUENCY_KEY, userSettings.reminderFrequency.name)
            .putBoolean(AUTO_NEXT, userSettings.autoNext)
            .putString(LANGUAGE_KEY, userSettings.locale.language)
            .apply()
    }

    override suspend fun updateSettings(userToken: String, userSettings: UserSettings) {
        // Cached first, so the local copy changes even if the request below throws.
        cacheSettings(userSettings)

        userSettingsService.updateUserSettings(
            UpdateUserSettingsRequest(
                userSettings = UserSettingsDataModel(
                    reminderFrequency = userSettings.reminderFrequency.name,
                    autoNext = userSettings.autoNext,
                    locale = userSettings.locale
                ),
                userToken = userToken
            )
        )
    }

    /**
     * Reads the flag written by setEnableAllSurah; it is false until setEnableAllSurah(true) has run.
     */
    override fun isEnableAllSurah(): Boolean =
        sharedPreferences.getBoolean(ENABLE_ALL_SURAH_KEY, false)

    /**
     * With nothing cached, a null frequency string is converted, auto-next reads false and the
     * locale uses the constructor language.
     */
    override fun cachedSettings(): UserSettings =
        UserSettings(sharedPreferences.getString(REMINDER_FREQUENCY_KEY, null).toReminderFrequency(),
            sharedPreferences.getBoolean(AUTO_NEXT, false),
            Locale(sharedPreferences.getString(LANGUAGE_KEY, null) ?: language))

    override fun setEnableAllSurah(enable: Boolean) {
        sharedPreferences.edit().putBoolean(ENABLE_ALL_SURAH_KEY, enable).apply()
    }
}
