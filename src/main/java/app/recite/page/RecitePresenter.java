/*
 * Each stream is created on the first call to its getter through a lazy holder and factory
 * singleton. After that the same MutableLiveData is returned every time: the first
 * getStateLiveData call runs StateLiveDataFactory.invoke, and later calls return the cached
 * instance. The element types match the observers' casts: ViewState for ErrorObserver, Boolean for
 * FinishObserver, BaseState for LoadingObserver. PageChangeListener reads surahRepository and
 * quranPageRepository directly. The constructor rejects any null dependency, so every field is set
 * once built.
 */
package app.recite.page;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.callback.ErrorListener;
import app.home.BaseState;
import app.login.AuthSession;

/**
 * Holds the repositories and the lifecycle scope for the recite page, and exposes state, finish
 * and event streams to the activity.
 */
public final class RecitePresenter {
    public final SurahRepository surahRepository;
    public final QuranPageGateway quranPageRepository;
    public final RecitationHistoryRepository quranHistoryRepository;
    public final AuthSession userFirebaseService;
    public final ErrorListener throwableRecorder;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    /**
     * Lazy holders for the three streams; nothing is allocated until a getter reads them.
     */
    public final Lazy eventLiveData$delegate;
    public final Lazy stateLiveData$delegate;
    public final Lazy finishLiveData$delegate;

    public RecitePresenter(SurahRepository surahRepository, QuranPageGateway quranPageRepository, RecitationHistoryRepository quranHistoryRepository, AuthSession userFirebaseService, ErrorListener throwableRecorder, LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(quranPageRepository, "quranPageRepository");
        Intrinsics.checkNotNullParameter(quranHistoryRepository, "quranHistoryRepository");
        Intrinsics.checkNotNullParameter(userFirebaseService, "userFirebaseService");
        Intrinsics.checkNotNullParameter(throwableRecorder, "throwableRecorder");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.quranPageRepository = quranPageRepository;
        this.quranHistoryRepository = quranHistoryRepository;
        this.userFirebaseService = userFirebaseService;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // LazyKt.lazy without a mode is synchronized, so concurrent first reads still create one
        // instance per stream.
        this.eventLiveData$delegate = LazyKt.lazy(EventLiveDataFactory.INSTANCE);
        this.stateLiveData$delegate = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
        this.finishLiveData$delegate = LazyKt.lazy(FinishLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<ViewState> getStateLiveData() {
        return (MutableLiveData) this.stateLiveData$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getFinishLiveData() {
        return (MutableLiveData) this.finishLiveData$delegate.getValue();
    }

    public final MutableLiveData<BaseState> getEventLiveData() {
        return (MutableLiveData) this.eventLiveData$delegate.getValue();
    }
}
