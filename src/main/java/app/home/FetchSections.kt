/*
 * Builds the home page's sections concurrently and publishes them through the presenter's
 * LiveData. fetchSections runs the quote, today-challenge and kudos lookups in parallel on the
 * given scope and waits for all three. It then sets the page state to HomeEmptyState before
 * posting the list. The quote section is assembled locally from the splash message and string
 * resources.
 */
package app.home

import com.lorvevia.funmurojaah.R
import account.splash.SplashMessage
import app.home.sections.DefaultType
import app.home.sections.HomeSection
import app.home.sections.MessageSection
import app.ui.adapter.TintedIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchSections(
    private val presenter: HomePresenter,
) {
    suspend fun fetchSections(scope: CoroutineScope) {
        // Results keep the order of the async calls: quote, then challenge, then kudos. If any
        // lookup throws, awaitAll rethrows and neither LiveData is set.
        val sections: List<HomeSection?> = awaitAll(
            scope.async { buildQuoteSection() },
            scope.async { presenter.getTodayChallengeSection() },
            scope.async { presenter.getKudosSection() },
        )
        presenter.getPageLiveData().value = HomeEmptyState
        presenter.sectionsLiveData.value = sections
    }

    private suspend fun buildQuoteSection(): HomeSection {
        // A null from the repository falls back to the bundled default message and source.
        val splashMessage =
            presenter.splashRepository.getSplashMessage(presenter.language)
                ?: SplashMessage(
                    presenter.application.getString(R.string.default_splash_message),
                    presenter.application.getString(R.string.default_splash_message_source)
                )
        val title = presenter.application.getString(R.string.home_quote_title)
        val subtitle = presenter.application.getString(R.string.home_quote_subtitle)
        val backgroundIcon = TintedIcon(R.drawable.background_home_quote, null)
        val share = TintedIcon(R.drawable.ic_share,R.color.colorPrimary)
        val items = listOf(MessageSection(splashMessage.message, splashMessage.source, share, null, null))
        return HomeSection("quote-section", DefaultType.instance, items, title, subtitle, backgroundIcon, null)
    }
}
