package app.home2

import app.home.HomeEmptyState

class ReloadTodayChallengeSection(
    private val presenter: HomePresenter
) {
    suspend fun reloadTodayChallengeSection() {
        // Only today's challenge section is refetched; idle is set after it arrives.
        presenter.verseLiveData.value = presenter.getTodayChallengeSection()
        presenter.getPageLiveData().value = HomeEmptyState
    }
}
