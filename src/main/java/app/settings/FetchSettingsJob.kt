package app.settings

import app.home.HomeDefaultState
import app.home.HomeEmptyState
import h.d.c.i

internal suspend fun SettingsViewModel.fetchSettings() {
    val token = userFirebaseService.fetchIdToken()
    if (token == null) {
        // A missing token ends the load before the loading state is shown; the true flag is also
        // sent on a repository failure.
        errorLiveData.j(i("No Token") to true)
        return
    }

    stateLiveData.j(HomeDefaultState)

    try {
        eventLiveData.j(userSettingsRepository.loadSettings(token))
    } catch (throwable: Throwable) {
        errorLiveData.j(throwable to true)

        throwableRecorder.record(throwable)
    }

    // Reached after success or a caught failure, so the loading state always clears once shown.
    stateLiveData.j(HomeEmptyState)
}
