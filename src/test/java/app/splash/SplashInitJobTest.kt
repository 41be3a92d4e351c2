package app.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponentHolder
import app.di.ErrorReporterProvider
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.network.api.ApiHolder
import app.onboarding.OnBoardingGateway
import app.onboarding.OnBoardingGatewayFactory
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashInitJobTest {
    @get:Rule
    val started = BackendStart()

    /** The splash view model as the screen graph (component3) builds it for the splash screen. */
    private fun splashViewModel(): SplashViewModel {
        val application = RuntimeEnvironment.getApplication()
        val data = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, application)
        val account = AppComponentHolder.accountComponent
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        return SplashViewModelFactory(
            { data.surahRepository() },
            { account.provideAccountService() },
            DoubleCheck.provider(OnBoardingGatewayFactory { application } as Provider<OnBoardingGateway>),
            { data.userSettingsRepository() },
            { data.quranPageGateway() },
            DoubleCheck.provider(ErrorReporterProvider.Holder.instance),
            InstanceFactory.create(screen.lifecycleScope)
        ).get() as SplashViewModel
    }

    /** Runs the splash job as the splash screen does, off the main thread in the screen's scope, in the app's language. */
    private fun runSplashJob(splash: SplashViewModel): Destination {
        val language = splash.userSettingsRepository.cachedSettings().locale.language
        splash.lifecycleCoroutineScope.launch(Dispatchers.Default) { splash.fetchInitialData(language) }
        AppStart.await("the splash destination") { splash.loadingState.value != null }
        return splash.loadingState.value!!
    }

    @Test
    fun aFreshInstallGoesToOnboardingAndCachesTheDaysSplashMessage() {
        val splash = splashViewModel()

        assertSame(OnBoardingDestination.INSTANCE, runSplashJob(splash))
        val cached = splash.splashRepository.getSplashMessage("EN")!!
        assertTrue(cached.message.isNotBlank() && cached.source!!.startsWith("Sahih"))
    }

    @Test
    fun onceOnboardingIsCompleteTheSplashGoesToMain() {
        val splash = splashViewModel()
        splash.onBoardingGateway.markComplete()

        assertSame(MainDestination.INSTANCE, runSplashJob(splash))
    }
}
