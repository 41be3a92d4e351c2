package app.home2

import app.home.HomeEmptyState

class ReloadKudosSection(
    private val presenter: HomePresenter
) {
    suspend fun reloadKudosSection() {
        // The kudos section is rebuilt alone; idle follows once it arrives.
        presenter.reciteLiveData.value = presenter.getKudosSection()
        presenter.getPageLiveData().value = HomeEmptyState
    }
}
