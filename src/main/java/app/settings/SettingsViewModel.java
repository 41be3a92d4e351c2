package app.settings;

import account.settings.UserSettingsStore;

import app.callback.ErrorListener;
import app.di.alarm.AlarmInitializer;
import app.home.BaseState;
import app.login.AuthSession;
import app.fennoria.data2.FennoriaRepository;
import app.reminder.model.UserSettings;

import l.z.c.o;

import q.p.r_2;

/**
 * Holds the settings dependencies and four lazily created value holders for state, errors, events
 * and signals.
 */
public final class SettingsViewModel {
    public final FennoriaRepository fennoriaGateway;
    public final UserSettingsStore userSettingsRepository;
    public final AuthSession userFirebaseService;
    public final q.p.i lifecycleCoroutineScope;
    public final AlarmInitializer alarmInitializer;
    public final ErrorListener throwableRecorder;
    public final l.f stateLiveData$delegate;
    public final l.f errorLiveData$delegate;
    public final l.f eventLiveData$delegate;
    public final l.f signalLiveData$delegate;

    /**
     * Each error is a pair of the throwable and whether it is fatal; observers disable controls
     * when the flag is true.
     */
    public final r_2<l.j<Throwable, Boolean>> getErrorLiveData() {
        return (r_2) errorLiveData$delegate.getValue();
    }

    /**
     * Loading state; the default state value means loading is in progress.
     */
    public final r_2<BaseState> getStateLiveData() {
        return (r_2) stateLiveData$delegate.getValue();
    }

    public final r_2<UserSettings> getEventLiveData() {
        return (r_2) eventLiveData$delegate.getValue();
    }

    public SettingsViewModel(FennoriaRepository fennoriaGateway, UserSettingsStore userSettingsRepository, AuthSession userFirebaseService, q.p.i lifecycleCoroutineScope, AlarmInitializer alarmInitializer, ErrorListener throwableRecorder) {
        o.e(fennoriaGateway, "fennoriaGateway");
        o.e(userSettingsRepository, "userSettingsRepository");
        o.e(userFirebaseService, "userFirebaseService");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        o.e(alarmInitializer, "alarmInitializer");
        o.e(throwableRecorder, "throwableRecorder");
        this.fennoriaGateway = fennoriaGateway;
        this.userSettingsRepository = userSettingsRepository;
        this.userFirebaseService = userFirebaseService;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        this.alarmInitializer = alarmInitializer;
        this.throwableRecorder = throwableRecorder;
        // Every holder is created lazily on first access, so an unused one is never allocated.
        this.stateLiveData$delegate = h.d.a.c.e0.h_2.y2(StateLiveDataInitializer.INSTANCE);
        this.errorLiveData$delegate = h.d.a.c.e0.h_2.y2(ErrorLiveDataInitializer.INSTANCE);
        this.eventLiveData$delegate = h.d.a.c.e0.h_2.y2(EventLiveDataInitializer.INSTANCE);
        this.signalLiveData$delegate = h.d.a.c.e0.h_2.y2(SignalLiveDataInitializer.INSTANCE);
    }
}
