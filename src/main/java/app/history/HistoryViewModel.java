package app.history;

import app.data.SurahRepository;
import app.home.BaseState;
import app.fennoria.data2.FennoriaRepository;

import l.z.c.o;

import q.p.r_2;

/**
 * Holds the repositories and coroutine scope for the history screen, plus two lazily created
 * flows.
 */
public final class HistoryViewModel {
    public final FennoriaRepository fennoriaGateway;
    public final SurahRepository surahRepository;
    public final l.f eventFlow$delegate;
    public final l.f actionFlow$delegate;
    public final q.p.i lifecycleCoroutineScope;

    public r_2<BaseState> getEventFlow() {
        // Only the event flow is exposed; the action flow is created but not read through any
        // accessor in this class.
        return (r_2) this.eventFlow$delegate.getValue();
    }

    public HistoryViewModel(FennoriaRepository fennoriaGateway, SurahRepository surahRepository, q.p.i lifecycleCoroutineScope) {
        o.e(fennoriaGateway, "fennoriaGateway");
        o.e(surahRepository, "surahRepository");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.fennoriaGateway = fennoriaGateway;
        this.surahRepository = surahRepository;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // Both flows are lazy delegates, so each is built on first access by its factory rather
        // than at construction.
        this.actionFlow$delegate = h.d.a.c.e0.h_2.y2(EventFlowFactory.INSTANCE);
        this.eventFlow$delegate = h.d.a.c.e0.h_2.y2(ResultFlowFactory.INSTANCE);
    }
}
