/*
 * Holds the collaborators of the settings screen and four lazily created LiveData channels. The
 * channels carry the screen state, errors paired with a fatal flag, user settings, and a string.
 * Each channel is created on the first call to its getter through its lazy delegate and reused
 * after that, so every caller of a getter shares one instance. The constructor rejects any null
 * collaborator with an exception before storing it.
 */
package app.settings;

import account.settings.UserSettingsStore;

import app.callback.ErrorListener;
import app.di.alarm.AlarmInitializer;
import app.home.BaseState;
import app.login.AuthSession;
import app.fennoria.data.FennoriaRepository;
import app.reminder.model.UserSettings;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel {
    public final FennoriaRepository fennoriaGateway;
    public final UserSettingsStore userSettingsRepository;
    public final AuthSession userFirebaseService;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    public final AlarmInitializer alarmInitializer;
    public final ErrorListener throwableRecorder;
    public final Lazy stateLiveData$delegate;
    public final Lazy errorLiveData$delegate;
    public final Lazy eventLiveData$delegate;
    public final Lazy signalLiveData$delegate;

    /**
     * The cast is unchecked. The delegate holds a raw MutableLiveData, so its element type depends
     * on what callers post, here a throwable with a fatal flag.
     */
    public final MutableLiveData<Pair<Throwable, Boolean>> getErrorLiveData() {
        return (MutableLiveData) errorLiveData$delegate.getValue();
    }

    public final MutableLiveData<BaseState> getStateLiveData() {
        return (MutableLiveData) stateLiveData$delegate.getValue();
    }

    /**
     * This channel carries UserSettings values.
     */
    public final MutableLiveData<UserSettings> getEventLiveData() {
        return (MutableLiveData) eventLiveData$delegate.getValue();
    }

    /**
     * This channel carries String values, typed only by this getter's cast.
     */
    public final MutableLiveData<String> getSignalLiveData() {
        return (MutableLiveData) signalLiveData$delegate.getValue();
    }

    /**
     * LogoutCompleteListener reads fennoriaGateway directly to clear user data after logout.
     */
    public SettingsViewModel(FennoriaRepository fennoriaGateway, UserSettingsStore userSettingsRepository, AuthSession userFirebaseService, LifecycleCoroutineScope lifecycleCoroutineScope, AlarmInitializer alarmInitializer, ErrorListener throwableRecorder) {
        Intrinsics.checkNotNullParameter(fennoriaGateway, "fennoriaGateway");
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        Intrinsics.checkNotNullParameter(userFirebaseService, "userFirebaseService");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        Intrinsics.checkNotNullParameter(alarmInitializer, "alarmInitializer");
        Intrinsics.checkNotNullParameter(throwableRecorder, "throwableRecorder");
        this.fennoriaGateway = fennoriaGateway;
        this.userSettingsRepository = userSettingsRepository;
        this.userFirebaseService = userFirebaseService;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        this.alarmInitializer = alarmInitializer;
        this.throwableRecorder = throwableRecorder;
        // LazyKt.lazy uses synchronized initialization by default, so concurrent first calls to a
        // getter still produce one instance.
        this.stateLiveData$delegate = LazyKt.lazy(StateLiveDataInitializer.INSTANCE);
        this.errorLiveData$delegate = LazyKt.lazy(ErrorLiveDataInitializer.INSTANCE);
        this.eventLiveData$delegate = LazyKt.lazy(EventLiveDataInitializer.INSTANCE);
        this.signalLiveData$delegate = LazyKt.lazy(SignalLiveDataInitializer.INSTANCE);
    }
}
