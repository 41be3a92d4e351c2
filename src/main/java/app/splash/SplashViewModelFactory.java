package app.splash;

import account.settings.UserSettingsStore;
import account.splash.SplashMessageRepository;

import app.callback.ErrorListener;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.onboarding.OnBoardingGateway;

/**
 * Builds a new SplashViewModel on every get call, using injected providers.
 */
public final class SplashViewModelFactory implements r.b.b {
    public final t.a.a<SurahRepository> surahRepositoryProvider;
    public final t.a.a<SplashMessageRepository> splashRepositoryProvider;
    public final t.a.a<OnBoardingGateway> onBoardingGatewayProvider;
    public final t.a.a<UserSettingsStore> userSettingsRepositoryProvider;
    public final t.a.a<QuranPageGateway> quranPageRepositoryProvider;
    public final t.a.a<ErrorListener> throwableRecorderProvider;
    public final t.a.a<q.p.i> lifecycleCoroutineScopeProvider;

    @Override
    public Object get() {
        SurahRepository surahRepository = this.surahRepositoryProvider.get();
        SplashMessageRepository splashMessageRepository = this.splashRepositoryProvider.get();
        OnBoardingGateway onBoardingRepository = this.onBoardingGatewayProvider.get();
        UserSettingsStore userSettingsRepository = this.userSettingsRepositoryProvider.get();
        QuranPageGateway quranPageRepository = this.quranPageRepositoryProvider.get();
        ErrorListener throwableRecorder = this.throwableRecorderProvider.get();
        q.p.i lifecycleCoroutineScope = this.lifecycleCoroutineScopeProvider.get();
        // Argument order must match the constructor: the splash message repository comes second,
        // the onboarding gateway third.
        return new SplashViewModel(surahRepository, splashMessageRepository, onBoardingRepository, userSettingsRepository, quranPageRepository, throwableRecorder, lifecycleCoroutineScope);
    }

    public SplashViewModelFactory(t.a.a<SurahRepository> surahRepositoryProvider, t.a.a<SplashMessageRepository> splashRepositoryProvider, t.a.a<OnBoardingGateway> onBoardingGatewayProvider, t.a.a<UserSettingsStore> userSettingsRepositoryProvider, t.a.a<QuranPageGateway> quranPageRepositoryProvider, t.a.a<ErrorListener> throwableRecorderProvider, t.a.a<q.p.i> lifecycleCoroutineScopeProvider) {
        this.surahRepositoryProvider = surahRepositoryProvider;
        this.splashRepositoryProvider = splashRepositoryProvider;
        this.onBoardingGatewayProvider = onBoardingGatewayProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.quranPageRepositoryProvider = quranPageRepositoryProvider;
        this.throwableRecorderProvider = throwableRecorderProvider;
        this.lifecycleCoroutineScopeProvider = lifecycleCoroutineScopeProvider;
    }
}
