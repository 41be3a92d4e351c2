/*
 * Refetches only today's challenge section, posts it into its own LiveData, then resets the page
 * state to HomeEmptyState.
 */
package app.home

class ReloadTodayChallengeSection(
    private val presenter: HomePresenter
) {
    suspend fun reloadTodayChallengeSection() {
        presenter.todayChallengeLiveData.value = presenter.getTodayChallengeSection()
        presenter.getPageLiveData().value = HomeEmptyState
    }
}
