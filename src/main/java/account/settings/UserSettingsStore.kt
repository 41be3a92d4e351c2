package account.settings

import app.reminder.model.UserSettings

interface UserSettingsStore {
    suspend fun loadSettings(userToken: String): UserSettings
    /**
     * Read synchronously; check hasCachedSettings first, since it may have nothing to return.
     */
    fun cachedSettings(): UserSettings
    fun hasCachedSettings(): Boolean
    fun cacheSettings(settings: UserSettings)
    suspend fun updateSettings(userToken: String, settings: UserSettings)
    /**
     * Marks whether local settings match the server.
     */
    fun setSynced(synced: Boolean)
}
