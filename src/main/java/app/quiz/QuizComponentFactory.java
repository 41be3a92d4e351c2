package app.quiz;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.core.QuizRemoteDataSource;
import app.data.SurahRepository;
import app.data.VerseRepository;
import app.fennoria.data2.FennoriaRepository;
import app.device.id.DeviceIdProvider;
import app.login.AuthSession;
import account.settings.UserSettingsStore;

import app.callback.ErrorListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new QuizPresenter on every get() call, pulling one instance from each provider.
 */
public final class QuizComponentFactory implements Factory<QuizPresenter> {

    public final Provider<VerseRepository> verseRepository;
    public final Provider<SurahRepository> surahRepository;
    public final Provider<QuizRemoteDataSource> database;
    public final Provider<FennoriaRepository> preferenceStore;
    public final Provider<DeviceIdProvider> quizGenerator;
    public final Provider<UserSettingsStore> answerChecker;
    public final Provider<AuthSession> sessionTracker;
    public final Provider<ProblemFactory> quizSession;
    /**
     * Field names do not match their provider types; only the constructor order decides what the
     * presenter receives.
     */
    public final Provider<LifecycleCoroutineScope> scheduler;
    public final Provider<ErrorListener> analytics;

    public QuizComponentFactory(
        Provider<VerseRepository> verseRepository,
        Provider<SurahRepository> surahRepository,
        Provider<QuizRemoteDataSource> database,
        Provider<FennoriaRepository> preferenceStore,
        Provider<DeviceIdProvider> quizGenerator,
        Provider<UserSettingsStore> answerChecker,
        Provider<AuthSession> sessionTracker,
        Provider<ProblemFactory> quizSession,
        Provider<LifecycleCoroutineScope> scheduler,
        Provider<ErrorListener> analytics
    ) {
        this.verseRepository = verseRepository;
        this.surahRepository = surahRepository;
        this.database = database;
        this.preferenceStore = preferenceStore;
        this.quizGenerator = quizGenerator;
        this.answerChecker = answerChecker;
        this.sessionTracker = sessionTracker;
        this.quizSession = quizSession;
        this.scheduler = scheduler;
        this.analytics = analytics;
    }

    @Override
    public QuizPresenter get() {
        // Argument order must match the QuizPresenter constructor parameter order exactly. A swap
        // between two same-typed parameters would still compile but wire the wrong object.
        return new QuizPresenter(
            verseRepository.get(),
            surahRepository.get(),
            database.get(),
            preferenceStore.get(),
            quizGenerator.get(),
            answerChecker.get(),
            sessionTracker.get(),
            quizSession.get(),
            scheduler.get(),
            analytics.get()
        );
    }
}
