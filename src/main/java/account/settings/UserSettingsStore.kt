package account.settings

import app.reminder.model.UserSettings

interface UserSettingsStore {
    suspend fun loadSettings(userToken: String): UserSettings
    /**
     * Read synchronously; values never saved come back as defaults.
     */
    fun cachedSettings(): UserSettings
    /**
     * Reads the flag that setEnableAllSurah stores.
     */
    fun isEnableAllSurah(): Boolean
    fun cacheSettings(settings: UserSettings)
    /**
     * Suspends and takes the user token, unlike cacheSettings, which is synchronous.
     */
    suspend fun updateSettings(userToken: String, settings: UserSettings)
    /**
     * Stores whether the quiz tab lists every surah.
     */
    fun setEnableAllSurah(enable: Boolean)
}
