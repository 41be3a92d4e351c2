/*
 * Saves the auto-next flag into a copy of the cached settings; without an ID token it only caches
 * them, otherwise it sends them with the token and hands any thrown error to the recorder.
 */
package app.quiz

class AutoNextStateSaver(
    private val presenter: QuizPresenter,
    private val autoNext: Boolean,
) {
    suspend fun saveAutoNextState() {
        val savedState = presenter.userSettingsRepository.cachedSettings().copy(
            autoNext = autoNext
        )
        val token = presenter.userFirebaseService.fetchIdToken()
        if (token == null) {
            presenter.userSettingsRepository.cacheSettings(savedState)
        } else {
            try {
                presenter.userSettingsRepository.updateSettings(token, savedState)
            } catch (e: Throwable) {
                presenter.throwableRecorder.onError(e)
            }
        }
    }
}
