/*
 * Shows the splash message, then runs the preparation jobs and picks where the app goes next.
 */
package app.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun SplashViewModel.fetchInitialData(language: String) {
    // After 3000 ms the whole block is cancelled and yields null, and the code still goes on to
    // choose a destination.
    withTimeoutOrNull(3_000) {
        val message = splashRepository.getSplashMessage(language)
        messageState.postValue(message)

        joinAll(
            launch { delay(2_000) },

            launch { splashRepository.cacheSplashMessage(language) },

            launch { surahRepository.clearSurahCache() },

            launch {
                // Catching here stops a failed fetch from cancelling the sibling jobs and the
                // timeout scope.
                try {
                    remoteConfig.fetchAndActivate().await()
                } catch (throwable: Throwable) {
                    throwableRecorder.onError(throwable)
                }
            }
        )
    }

    // Reached after success or timeout alike, so a destination is posted on each call.
    val destination = if (onBoardingGateway.isComplete()) MainDestination.INSTANCE else OnBoardingDestination.INSTANCE
    destinationState.postValue(destination)
}
