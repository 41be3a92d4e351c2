/*
 * Loads the user's settings for SettingsViewModel, posting HomeDefaultState while the repository
 * call runs and HomeEmptyState afterwards, with either the loaded settings or the error in
 * between.
 */
package app.settings

import app.home.HomeDefaultState
import app.home.HomeEmptyState
import com.google.firebase.FirebaseNetworkException

internal suspend fun SettingsViewModel.fetchSettings() {
    val token = userFirebaseService.fetchIdToken()
    // Without a token it returns before any state is posted; the error's flag is true here, and
    // false in updateSettings.
    if (token == null) {
        errorLiveData.postValue(FirebaseNetworkException("No Token") to true)
        return
    }

    stateLiveData.postValue(HomeDefaultState)

    try {
        eventLiveData.postValue(userSettingsRepository.loadSettings(token))
    } catch (throwable: Throwable) {
        errorLiveData.postValue(throwable to true)

        throwableRecorder.onError(throwable)
    }

    stateLiveData.postValue(HomeEmptyState)
}
