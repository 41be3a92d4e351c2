/*
 * Builds a QuizPresenter for dependency injection from ten Providers, one for each presenter
 * constructor argument. The constructor only stores the providers. Nothing is resolved until
 * get(), which asks each provider for an instance and passes the results by position into a new
 * QuizPresenter. Every get() call constructs a new presenter; whether its dependencies are shared
 * between calls depends on what each Provider returns.
 */
package app.quiz;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.core.QuizRemoteDataSource;
import app.data.SurahRepository;
import app.data.VerseRepository;
import app.fennoria.data.FennoriaRepository;
import app.device.id.DeviceIdProvider;
import app.login.AuthSession;
import account.settings.UserSettingsStore;

import app.callback.ErrorListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph calls get() whenever a QuizPresenter is
 * requested.
 */
public final class QuizComponentFactory implements Factory<QuizPresenter> {

    /**
     * Each field holds a provider rather than an instance, so each dependency is fetched only when
     * get() runs.
     */
    public final Provider<VerseRepository> verseRepository;
    public final Provider<SurahRepository> surahRepository;
    public final Provider<QuizRemoteDataSource> quizRemoteDataSource;
    public final Provider<FennoriaRepository> fennoriaRepository;
    public final Provider<DeviceIdProvider> deviceIdProvider;
    public final Provider<UserSettingsStore> userSettingsStore;
    public final Provider<AuthSession> authSession;
    public final Provider<ProblemFactory> problemFactory;
    public final Provider<LifecycleCoroutineScope> lifecycleScope;
    public final Provider<ErrorListener> errorListener;

    public QuizComponentFactory(
        Provider<VerseRepository> verseRepository,
        Provider<SurahRepository> surahRepository,
        Provider<QuizRemoteDataSource> quizRemoteDataSource,
        Provider<FennoriaRepository> fennoriaRepository,
        Provider<DeviceIdProvider> deviceIdProvider,
        Provider<UserSettingsStore> userSettingsStore,
        Provider<AuthSession> authSession,
        Provider<ProblemFactory> problemFactory,
        Provider<LifecycleCoroutineScope> lifecycleScope,
        Provider<ErrorListener> errorListener
    ) {
        this.verseRepository = verseRepository;
        this.surahRepository = surahRepository;
        this.quizRemoteDataSource = quizRemoteDataSource;
        this.fennoriaRepository = fennoriaRepository;
        this.deviceIdProvider = deviceIdProvider;
        this.userSettingsStore = userSettingsStore;
        this.authSession = authSession;
        this.problemFactory = problemFactory;
        this.lifecycleScope = lifecycleScope;
        this.errorListener = errorListener;
    }

    @Override
    public QuizPresenter get() {
        // Arguments are matched by position to the QuizPresenter constructor, so adding or
        // reordering a dependency means changing the field, the constructor parameter and this
        // list together.
        return new QuizPresenter(
            verseRepository.get(),
            surahRepository.get(),
            quizRemoteDataSource.get(),
            fennoriaRepository.get(),
            deviceIdProvider.get(),
            userSettingsStore.get(),
            authSession.get(),
            problemFactory.get(),
            lifecycleScope.get(),
            errorListener.get()
        );
    }
}
