/*
 * Holds the repositories and coroutine scope for the history screen and exposes two LiveData
 * streams, one of BaseState events and one of history items. Each stream is created on first
 * access by a kotlin lazy delegate fed with a factory singleton. Every later access returns that
 * same instance, so observers and writers share one LiveData per view model.
 */
package app.history;

import app.data.SurahRepository;
import app.home.BaseState;
import app.fennoria.data.FennoriaRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class HistoryViewModel {
    public final FennoriaRepository fennoriaGateway;
    public final SurahRepository surahRepository;
    public final kotlin.Lazy eventFlow$delegate;
    public final kotlin.Lazy actionFlow$delegate;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope;

    public MutableLiveData<BaseState> getEventFlow() {
        return (MutableLiveData) this.eventFlow$delegate.getValue();
    }

    /**
     * The history list.
     */
    public MutableLiveData<List<ResultItem>> getActionFlow() {
        return (MutableLiveData) this.actionFlow$delegate.getValue();
    }

    public HistoryViewModel(FennoriaRepository fennoriaGateway, SurahRepository surahRepository, androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(fennoriaGateway, "fennoriaGateway");
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.fennoriaGateway = fennoriaGateway;
        this.surahRepository = surahRepository;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // The delegates only store the factories here; no LiveData exists until a getter first
        // runs.
        this.actionFlow$delegate = kotlin.LazyKt.lazy(ResultFlowFactory.INSTANCE);
        this.eventFlow$delegate = kotlin.LazyKt.lazy(EventFlowFactory.INSTANCE);
    }
}
