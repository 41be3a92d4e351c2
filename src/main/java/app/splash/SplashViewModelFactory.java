/*
 * Builds a SplashViewModel from seven injected providers, following the Dagger Factory contract.
 * Each get call asks every provider for a value and passes them to a new SplashViewModel. Each
 * call therefore yields a separate view model, and with it a separate Remote Config setup and
 * defaults parse run by the view model's constructor.
 */
package app.splash;

import account.settings.UserSettingsStore;
import account.splash.SplashMessageRepository;

import app.callback.ErrorListener;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.onboarding.OnBoardingGateway;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory {
    public final Provider<SurahRepository> surahRepositoryProvider;
    public final Provider<SplashMessageRepository> splashRepositoryProvider;
    public final Provider<OnBoardingGateway> onBoardingGatewayProvider;
    public final Provider<UserSettingsStore> userSettingsRepositoryProvider;
    public final Provider<QuranPageGateway> quranPageRepositoryProvider;
    public final Provider<ErrorListener> throwableRecorderProvider;
    public final Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider;

    @Override
    public Object get() {
        // The providers are read in constructor-argument order. Whether each returns a shared or a
        // fresh object depends on its binding, not on this factory.
        SurahRepository surahRepository = this.surahRepositoryProvider.get();
        SplashMessageRepository splashMessageRepository = this.splashRepositoryProvider.get();
        OnBoardingGateway onBoardingRepository = this.onBoardingGatewayProvider.get();
        UserSettingsStore userSettingsRepository = this.userSettingsRepositoryProvider.get();
        QuranPageGateway quranPageRepository = this.quranPageRepositoryProvider.get();
        ErrorListener throwableRecorder = this.throwableRecorderProvider.get();
        LifecycleCoroutineScope lifecycleCoroutineScope = this.lifecycleCoroutineScopeProvider.get();
        // A null from any provider makes the SplashViewModel constructor throw through its
        // parameter checks.
        return new SplashViewModel(surahRepository, splashMessageRepository, onBoardingRepository, userSettingsRepository, quranPageRepository, throwableRecorder, lifecycleCoroutineScope);
    }

    /**
     * The providers are only stored here, not called, and a null provider is not rejected. It
     * fails only when get dereferences it.
     */
    public SplashViewModelFactory(Provider<SurahRepository> surahRepositoryProvider, Provider<SplashMessageRepository> splashRepositoryProvider, Provider<OnBoardingGateway> onBoardingGatewayProvider, Provider<UserSettingsStore> userSettingsRepositoryProvider, Provider<QuranPageGateway> quranPageRepositoryProvider, Provider<ErrorListener> throwableRecorderProvider, Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider) {
        this.surahRepositoryProvider = surahRepositoryProvider;
        this.splashRepositoryProvider = splashRepositoryProvider;
        this.onBoardingGatewayProvider = onBoardingGatewayProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.quranPageRepositoryProvider = quranPageRepositoryProvider;
        this.throwableRecorderProvider = throwableRecorderProvider;
        this.lifecycleCoroutineScopeProvider = lifecycleCoroutineScopeProvider;
    }
}
