package app.recite.page;

import l.z.c.o;

import q.p.r_2;

import app.data.QuranPageGateway;
import app.data.QuranTextSource;
import app.data.SurahRepository;
import app.callback.ErrorListener;
import app.home.BaseState;
import app.login.AuthSession;

/**
 * Holds the repositories and the lifecycle scope for the recite page, and exposes state, loading
 * and event streams to the activity.
 */
public final class RecitePresenter {
    public final SurahRepository surahRepository;
    public final QuranPageGateway quranPageRepository;
    public final QuranTextSource quranHistoryRepository;
    public final AuthSession userFirebaseService;
    public final ErrorListener throwableRecorder;
    public final q.p.i lifecycleCoroutineScope;
    public final l.f eventLiveData$delegate;
    public final l.f stateLiveData$delegate;
    public final l.f loadingLiveData$delegate;

    /**
     * Every dependency must be non-null; each check fails fast, naming the parameter.
     */
    public RecitePresenter(SurahRepository surahRepository, QuranPageGateway quranPageRepository, QuranTextSource quranHistoryRepository, AuthSession userFirebaseService, ErrorListener throwableRecorder, q.p.i lifecycleCoroutineScope) {
        o.e(surahRepository, "surahRepository");
        o.e(quranPageRepository, "quranPageRepository");
        o.e(quranHistoryRepository, "quranHistoryRepository");
        o.e(userFirebaseService, "userFirebaseService");
        o.e(throwableRecorder, "throwableRecorder");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.quranPageRepository = quranPageRepository;
        this.quranHistoryRepository = quranHistoryRepository;
        this.userFirebaseService = userFirebaseService;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // The three streams are created lazily on first access, so each getter returns the same
        // instance every time afterwards.
        this.eventLiveData$delegate = h.d.a.c.e0.h_2.y2(EventLiveDataFactory.INSTANCE);
        this.stateLiveData$delegate = h.d.a.c.e0.h_2.y2(StateLiveDataFactory.INSTANCE);
        this.loadingLiveData$delegate = h.d.a.c.e0.h_2.y2(LoadingLiveDataFactory.INSTANCE);
    }

    public final r_2<ViewState> getStateLiveData() {
        return (r_2) this.stateLiveData$delegate.getValue();
    }

    public final r_2<Boolean> getLoadingLiveData() {
        return (r_2) this.loadingLiveData$delegate.getValue();
    }

    public final r_2<BaseState> getEventLiveData() {
        return (r_2) this.eventLiveData$delegate.getValue();
    }
}
