/*
 * Refetches only the kudos section, posts it, then resets the page state to HomeEmptyState.
 */
package app.home

class ReloadKudosSection(
    private val presenter: HomePresenter
) {
    suspend fun reloadKudosSection() {
        presenter.kudosSectionLiveData.value = presenter.getKudosSection()
        presenter.getPageLiveData().value = HomeEmptyState
    }
}
