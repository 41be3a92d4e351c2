/*
 * Holds the provider graph for one screen: the constructor stores the context module, account
 * component, data component and lifecycle scope, then initialize wires every Provider field from
 * them. Nested adapter classes expose single methods of the account or data component as Providers
 * that call through on each get. Wrappers from DoubleCheck memoize their factory's first result
 * for the lifetime of this component, so the update manager, alarm objects, HurfUtil, problem
 * factory, error listener, quiz presenter, onboarding gateway and controller, splash view model
 * and text matcher are each shared within one screen graph.
 */
package app.di.screen;

import app.gateway.SimilarHurfGateway;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.QuizRemoteDataSource;
import app.login.AuthSession;
import app.account.di.AccountComponent;
import app.device.id.DeviceIdProvider;
import account.settings.UserSettingsStore;
import account.splash.SplashMessageRepository;
import app.di.alarm.AlarmInitializer;
import app.di.alarm.AlarmSchedulerFactory;
import app.di.alarm.AlarmService;
import app.di.alarm.AlarmServiceFactory;
import app.callback.ErrorListener;
import app.data.CharacterSets;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.data.VerseRepository;
import app.text.match.TextMatcher;
import app.text.match.MatcherProvider;
import app.fennoria.data.FennoriaRepository;
import app.onboarding.OnBoardingController;
import app.onboarding.OnBoardingControllerFactory;
import app.onboarding.OnBoardingGateway;
import app.onboarding.OnBoardingGatewayFactory;
import app.onboarding.SharedPreferencesOnBoardingGateway;
import app.quiz.QuizComponentFactory;
import app.quiz.QuizPresenter;
import app.quiz.SimilarHurfProblemFactory;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.text.HurfUtil;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import androidx.lifecycle.LifecycleCoroutineScope;
import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Provider;

public final class ScreenComponentImpl implements ScreenComponent {

    /**
     * Source for repositories and gateways, each read through an adapter that calls it on every
     * get, so any sharing of those objects is decided by this component.
     */
    public final app.di.data.DataComponent appSubcomponent;

    /**
     * Coroutine scope of the screen lifecycle, exposed to the quiz presenter and splash view model
     * through lifecycleProvider.
     */
    public final LifecycleCoroutineScope lifecycle;

    public final ScreenComponentCompanionHolder appModuleHolder;

    /**
     * Shared account-level component supplying auth session, device id and splash messages.
     */
    public final AccountComponent accountComponent;

    /**
     * Supplies the Context behind contextProvider, which the update manager, alarm scheduler,
     * onboarding gateway and analytics use.
     */
    public final app.di.context.ContextProvider contextModule;

    /**
     * Each provider below is assigned once in initialize; a field read there before its assignment
     * would be null, so the assignment order follows the dependency order.
     */
    public Provider<Context> contextProvider;
    public Provider<AppUpdateManager> appUpdateManagerProvider;
    public Provider<UserSettingsStore> userSettingsStoreProvider;
    public Provider<AlarmInitializer> alarmInitializerProvider;
    public Provider<AlarmService> alarmServiceProvider;
    public Provider<VerseRepository> verseGatewayProvider;
    public Provider<SurahRepository> surahRepositoryProvider;
    public Provider<QuizRemoteDataSource> quizRemoteDataSourceProvider;
    public Provider<FennoriaRepository> fennoriaRepositoryProvider;
    public Provider<DeviceIdProvider> deviceIdProviderProvider;
    public Provider<AuthSession> authSessionProvider;
    public Provider<SimilarHurfGateway> similarHurfGatewayProvider;
    public Provider<CharacterSets> hijaiyGatewayProvider;
    public Provider<HurfUtil> hurfUtilProvider;
    public Provider<SimilarHurfProblemFactory> similarHurfProblemFactoryProvider;
    public Provider<LifecycleCoroutineScope> lifecycleProvider;
    public Provider<ErrorListener> errorHandlerProvider;
    public Provider<QuizPresenter> quizPresenterProvider;
    public Provider<SplashMessageRepository> splashMessageRepositoryProvider;
    public Provider<SharedPreferencesOnBoardingGateway> onBoardingGatewayImplProvider;
    public Provider<OnBoardingGateway> onBoardingGatewayProvider;
    public Provider<QuranPageGateway> quranPageGatewayProvider;
    public Provider<SplashViewModel> splashViewModelProvider;
    public Provider<OnBoardingController> onBoardingControllerProvider;
    public Provider<TextMatcher> textMatcherProvider;

    public ScreenComponentImpl(
            ScreenComponentCompanionHolder appModuleHolder,
            app.di.context.ContextProvider contextModule,
            AccountComponent accountComponent,
            app.di.data.DataComponent appSubcomponent,
            LifecycleCoroutineScope lifecycle,
            ScreenComponentBuilder builder) {

        this.appSubcomponent = appSubcomponent;

        this.lifecycle = lifecycle;

        this.appModuleHolder = appModuleHolder;

        this.accountComponent = accountComponent;

        this.contextModule = contextModule;
        // Fields must be assigned before initialize runs, since the adapter providers capture
        // their current values when created.
        initialize();
    }

    /**
     * Adapter that asks the account component for the splash message repository on every get and
     * rejects a null result with NullPointerException.
     */
    public static class SplashMessageRepositoryProvider implements Provider {

        public final AccountComponent accountComponent;

        public SplashMessageRepositoryProvider(AccountComponent accountComponent) {
            this.accountComponent = accountComponent;
        }

        @Override
        public Object get() {
            SplashMessageRepository repository = accountComponent.provideSplashMessageRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Device id adapter; calls through to the account component on each get, with the same null
     * check.
     */
    public static class DeviceIdProviderProvider implements Provider {

        public final AccountComponent accountComponent;

        public DeviceIdProviderProvider(AccountComponent accountComponent) {
            this.accountComponent = accountComponent;
        }

        @Override
        public Object get() {
            DeviceIdProvider deviceIdProvider = accountComponent.provideDeviceIdProvider();
            Preconditions.checkNotNull(deviceIdProvider, "Cannot return null from a non-@Nullable component method");
            return deviceIdProvider;
        }
    }

    /**
     * Named like the module interface it wraps, so the module type is written with its full
     * package inside this class.
     */
    public static class ContextProvider implements Provider {

        public final app.di.context.ContextProvider contextModule;

        public ContextProvider(app.di.context.ContextProvider contextModule) {
            this.contextModule = contextModule;
        }

        @Override
        public Object get() {
            Context context = contextModule.provideContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * The quiz remote data source comes from the data component's fennoriaManager method.
     */
    public static class QuizRemoteDataSourceProvider implements Provider {

        public final app.di.data.DataComponent component;

        public QuizRemoteDataSourceProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            QuizRemoteDataSource dataSource = component.fennoriaManager();
            Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
            return dataSource;
        }
    }

    /**
     * User settings adapter, fed to the alarm scheduler, quiz presenter and splash view model
     * factories.
     */
    public static class UserSettingsStoreProvider implements Provider {

        public final app.di.data.DataComponent component;

        public UserSettingsStoreProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            UserSettingsStore store = component.userSettingsRepository();
            Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
            return store;
        }
    }

    /**
     * Surah repository adapter, shared by the quiz presenter and splash view model factories.
     */
    public static class SurahRepositoryProvider implements Provider {

        public final app.di.data.DataComponent component;

        public SurahRepositoryProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            SurahRepository repository = component.surahRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * CharacterSets supplier for HurfUtilProvider; not memoized, but in this graph only read
     * through the memoized hurfUtilProvider.
     */
    public static class HijaiyGatewayProvider implements Provider {

        public final app.di.data.DataComponent component;

        public HijaiyGatewayProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            CharacterSets characterSets = component.characterSets();
            Preconditions.checkNotNull(characterSets, "Cannot return null from a non-@Nullable component method");
            return characterSets;
        }
    }

    /**
     * Auth session adapter, passed to the quiz presenter factory.
     */
    public static class AuthSessionProvider implements Provider {

        public final AccountComponent accountComponent;

        public AuthSessionProvider(AccountComponent accountComponent) {
            this.accountComponent = accountComponent;
        }

        @Override
        public Object get() {
            AuthSession session = accountComponent.provideAuthSession();
            Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
            return session;
        }
    }

    /**
     * Fennoria repository adapter, used only by the quiz presenter factory.
     */
    public static class FennoriaRepositoryProvider implements Provider {

        public final app.di.data.DataComponent component;

        public FennoriaRepositoryProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            FennoriaRepository repository = component.fennoriaRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Verse repository adapter, read only by the quiz presenter factory.
     */
    public static class VerseGatewayProvider implements Provider {

        public final app.di.data.DataComponent component;

        public VerseGatewayProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            VerseRepository repository = component.verseGateway();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    public static class SimilarHurfGatewayProvider implements Provider {

        public final app.di.data.DataComponent component;

        public SimilarHurfGatewayProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // The data component's similarHurfProvider result is cast, so a value of another type
            // fails here with ClassCastException before the null check.
            SimilarHurfGateway gateway = (SimilarHurfGateway) component.similarHurfProvider();
            Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable component method");
            return gateway;
        }
    }

    /**
     * Page gateway adapter, read only by the splash view model factory.
     */
    public static class QuranPageGatewayProvider implements Provider {

        public final app.di.data.DataComponent component;

        public QuranPageGatewayProvider(app.di.data.DataComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            QuranPageGateway gateway = component.quranPageGateway();
            Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable component method");
            return gateway;
        }
    }

    private void initialize() {
        // Set first: the update manager, alarm scheduler, onboarding gateway and logAppVersion all
        // read it.
        contextProvider = new ContextProvider(contextModule);
        appUpdateManagerProvider = DoubleCheck.provider(new AppUpdateManagerProvider(contextProvider));
        // Not memoized; the alarm scheduler, quiz presenter and splash view model each call
        // through to the data component themselves.
        userSettingsStoreProvider = new UserSettingsStoreProvider(appSubcomponent);
        // Built from contextProvider and userSettingsStoreProvider, so both must already be set;
        // alarmServiceProvider in turn depends on this one.
        alarmInitializerProvider = DoubleCheck.provider(new AlarmSchedulerFactory(contextProvider, userSettingsStoreProvider));
        // The alarm service factory receives the memoized initializer, so the service gets the one
        // scheduler memoized for this component.
        alarmServiceProvider = DoubleCheck.provider(new AlarmServiceFactory(alarmInitializerProvider));
        verseGatewayProvider = new VerseGatewayProvider(appSubcomponent);
        surahRepositoryProvider = new SurahRepositoryProvider(appSubcomponent);
        quizRemoteDataSourceProvider = new QuizRemoteDataSourceProvider(appSubcomponent);
        fennoriaRepositoryProvider = new FennoriaRepositoryProvider(appSubcomponent);
        deviceIdProviderProvider = new DeviceIdProviderProvider(accountComponent);
        authSessionProvider = new AuthSessionProvider(accountComponent);
        similarHurfGatewayProvider = new SimilarHurfGatewayProvider(appSubcomponent);
        hijaiyGatewayProvider = new HijaiyGatewayProvider(appSubcomponent);
        // Memoized, so CharacterSets is fetched once per component, when HurfUtil is first
        // requested.
        hurfUtilProvider = DoubleCheck.provider(new HurfUtilProvider(hijaiyGatewayProvider));
        // Depends on hurfUtilProvider, so it must follow that line; the problem factory reuses the
        // component's single HurfUtil.
        similarHurfProblemFactoryProvider = DoubleCheck.provider(new SimilarHurfProvider(similarHurfGatewayProvider, hurfUtilProvider));
        // Wraps the stored scope as a constant provider; InstanceFactory.create rejects a null
        // scope.
        lifecycleProvider = InstanceFactory.create(lifecycle);
        // Shared by the quiz presenter and splash view model, which receive the same memoized
        // listener.
        errorHandlerProvider = DoubleCheck.provider(ErrorReporterProvider.Holder.instance);
        // The quiz presenter gets ten providers; the raw cast lets the memoized problem-factory
        // provider fit the parameter type, and the presenter is created once per component on
        // first get.
        quizPresenterProvider = DoubleCheck.provider(
                new QuizComponentFactory(
                        verseGatewayProvider, surahRepositoryProvider, quizRemoteDataSourceProvider, fennoriaRepositoryProvider, deviceIdProviderProvider, userSettingsStoreProvider, authSessionProvider, (Provider) similarHurfProblemFactoryProvider, lifecycleProvider, errorHandlerProvider));
        // Splash messages come from the account component, not the data component.
        splashMessageRepositoryProvider = new SplashMessageRepositoryProvider(accountComponent);
        // The unscoped factory is only used through the memoized wrapper below, so one onboarding
        // gateway serves both the splash view model and the onboarding controller.
        onBoardingGatewayImplProvider = new OnBoardingGatewayFactory(contextProvider);
        // The raw cast exposes the memoized gateway under its OnBoardingGateway type.
        onBoardingGatewayProvider = DoubleCheck.provider((Provider) onBoardingGatewayImplProvider);
        quranPageGatewayProvider = new QuranPageGatewayProvider(appSubcomponent);
        // Must follow every provider it receives; a later assignment would hand the factory a null
        // provider.
        splashViewModelProvider =
                DoubleCheck.provider(
                        new SplashViewModelFactory(
                                surahRepositoryProvider,
                                splashMessageRepositoryProvider,
                                onBoardingGatewayProvider,
                                userSettingsStoreProvider,
                                quranPageGatewayProvider,
                                errorHandlerProvider,
                                lifecycleProvider));
        onBoardingControllerProvider = DoubleCheck.provider(new OnBoardingControllerFactory(onBoardingGatewayProvider));
        // Memoized per component from a shared matcher factory instance.
        textMatcherProvider = DoubleCheck.provider(MatcherProvider.MatcherHolder.INSTANCE);
    }

    /**
     * Each call builds the version bundle, fetches the analytics instance for the current context
     * and sets the bundle as default event parameters, so later logged events carry version_name
     * and version_code; calling it again reapplies the same values.
     */
    public final FirebaseAnalytics logAppVersion() {
        Bundle defaultEventParam = new Bundle();
        defaultEventParam.putString("version_name", "2.1.2");
        defaultEventParam.putInt("version_code", 62);
        Preconditions.checkNotNull(defaultEventParam, "Cannot return null from a non-@Nullable @Provides method");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(contextProvider.get());
        // Applies defaultEventParam as the default event parameters of the analytics instance
        analytics.setDefaultEventParameters(defaultEventParam);
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
