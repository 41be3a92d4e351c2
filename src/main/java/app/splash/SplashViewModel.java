package app.splash;

import account.settings.UserSettingsStore;
import account.splash.SplashMessage;
import account.splash.SplashMessageRepository;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import app.callback.ErrorListener;
import app.core.MiscResources;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.onboarding.OnBoardingGateway;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the splash dependencies, configures remote config and loads its XML defaults in the
 * constructor.
 */
public final class SplashViewModel {
    public final SurahRepository surahRepository;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    public final Lazy loadingState$delegate;
    public final Lazy messageState$delegate;
    public final Lazy eventState$delegate;
    public final OnBoardingGateway onBoardingGateway;
    public final QuranPageGateway quranPageRepository;
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashMessageRepository splashRepository;
    public final ErrorListener throwableRecorder;
    public final UserSettingsStore userSettingsRepository;

    public final MutableLiveData<Destination> getLoadingState() {
        return (MutableLiveData) this.loadingState$delegate.getValue();
    }

    public final MutableLiveData<SplashMessage> getMessageState() {
        return (MutableLiveData) this.messageState$delegate.getValue();
    }

    public final MutableLiveData<String> getEventState() {
        return (MutableLiveData) this.eventState$delegate.getValue();
    }

    public SplashViewModel(SurahRepository surahRepository, SplashMessageRepository splashRepository, OnBoardingGateway onBoardingGateway, UserSettingsStore userSettingsRepository, QuranPageGateway quranPageRepository, ErrorListener throwableRecorder, LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        Intrinsics.checkNotNullParameter(onBoardingGateway, "onBoardingGateway");
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        Intrinsics.checkNotNullParameter(quranPageRepository, "quranPageRepository");
        Intrinsics.checkNotNullParameter(throwableRecorder, "throwableRecorder");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.splashRepository = splashRepository;
        this.onBoardingGateway = onBoardingGateway;
        this.userSettingsRepository = userSettingsRepository;
        this.quranPageRepository = quranPageRepository;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // Settings are applied before defaults are loaded; a failure to read defaults still leaves
        // the fetch interval in place.
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        Function1 fetchIntervalConfigurer = FetchIntervalConfigurer.INSTANCE;
        FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(fetchIntervalConfigurer);
        // Settings are applied asynchronously on the remote config executor, so this constructor
        // does not wait for them.
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        int defaultsResId = MiscResources.remote_config_defaults;
        this.remoteConfig.setDefaultsAsync(defaultsResId);
        this.loadingState$delegate = LazyKt.lazy(LoadingStateInitializer.INSTANCE);
        this.messageState$delegate = LazyKt.lazy(MessageStateInitializer.INSTANCE);
        this.eventState$delegate = LazyKt.lazy(EventStateInitializer.INSTANCE);
    }
}
