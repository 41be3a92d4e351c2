/*
 * Saves new settings for SettingsViewModel with an ID token, wrapping the repository call in
 * HomeDefaultState and HomeEmptyState and reporting failures to errorLiveData and
 * throwableRecorder.
 */
package app.settings

import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.reminder.model.UserSettings
import com.google.firebase.FirebaseNetworkException

internal suspend fun SettingsViewModel.updateSettings(
    oldSettings: UserSettings,
    newSettings: UserSettings
) {
    val token = userFirebaseService.fetchIdToken()
    if (token == null) {
        errorLiveData.postValue(FirebaseNetworkException("No Token") to false)
        // Re-posting oldSettings sets observers of eventLiveData back to the values that were in
        // place before the failed change; the catch block does the same.
        eventLiveData.postValue(oldSettings)
        return
    }

    stateLiveData.postValue(HomeDefaultState)

    try {
        userSettingsRepository.updateSettings(token, newSettings)

        // Only the language part counts, so en-US to en-GB posts nothing, while en to de posts
        // "de".
        if (oldSettings.locale.language != newSettings.locale.language) {
            signalLiveData.postValue(newSettings.locale.language)
        }
    } catch (throwable: Throwable) {
        errorLiveData.postValue(throwable to false)
        eventLiveData.postValue(oldSettings)

        throwableRecorder.onError(throwable)
    }

    stateLiveData.postValue(HomeEmptyState)
}
