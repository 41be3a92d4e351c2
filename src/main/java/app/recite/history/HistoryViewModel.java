/*
 * Holds the repositories, the auth session, the error listener and the coroutine scope used by the
 * history screen's fetch, plus three live data holders that are created lazily on first access.
 * The fragment observes the state and history holders and reads the last-verse holder when the
 * action button is pressed. It is a plain object built by HistoryFragment in onViewCreated, not an
 * Android ViewModel, so each new view gets a new instance with fresh, empty live data.
 */
package app.recite.history;

import java.util.List;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import app.callback.ErrorListener;
import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.home.BaseState;
import app.login.AuthSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModel {
    /**
     * Each Lazy uses Kotlin's default synchronized mode, so its holder is created once even if the
     * IO coroutine and the main thread first read it at the same time.
     */
    public final Lazy stateLiveData;
    public final Lazy historyLiveData;
    public final Lazy lastVerseLiveData;
    public final SurahRepository surahRepository;
    public final RecitationHistoryRepository quranHistoryRepository;
    public final QuranPageGateway quranPageRepository;
    public final AuthSession userFirebaseService;
    public final ErrorListener throwableRecorder;
    public final LifecycleCoroutineScope lifecycleScope;

    /**
     * Typed accessor; the first call creates the holder through StateLiveDataFactory.
     */
    public final MutableLiveData<BaseState> getStateLiveData() {
        return (MutableLiveData) this.stateLiveData.getValue();
    }

    public final MutableLiveData<List<HistoryItem>> getHistoryLiveData() {
        return (MutableLiveData) this.historyLiveData.getValue();
    }

    public HistoryViewModel(SurahRepository surahRepository, RecitationHistoryRepository quranHistoryRepository, QuranPageGateway quranPageRepository, AuthSession userFirebaseService, ErrorListener throwableRecorder, LifecycleCoroutineScope lifecycleCoroutineScope) {
        super();
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(quranHistoryRepository, "quranHistoryRepository");
        Intrinsics.checkNotNullParameter(quranPageRepository, "quranPageRepository");
        Intrinsics.checkNotNullParameter(userFirebaseService, "userFirebaseService");
        Intrinsics.checkNotNullParameter(throwableRecorder, "throwableRecorder");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.quranHistoryRepository = quranHistoryRepository;
        this.quranPageRepository = quranPageRepository;
        this.userFirebaseService = userFirebaseService;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleScope = lifecycleCoroutineScope;
        this.stateLiveData = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
        this.historyLiveData = LazyKt.lazy(HistoryLiveDataFactory.INSTANCE);
        this.lastVerseLiveData = LazyKt.lazy(LastVerseLiveDataFactory.INSTANCE);
    }
}
