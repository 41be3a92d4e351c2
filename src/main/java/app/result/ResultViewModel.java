/*
 * Holds the dependencies of the result screen: the verse, surah and fennoria repositories, a
 * problem factory, a lifecycle coroutine scope and a hurf helper. The shown methods use only two
 * of them: a surah metadata lookup that passes through to the surah repository, and a lazily
 * created LiveData of BaseState events, the state type that ResultEventObserver handles.
 */
package app.result;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import app.data.SurahRepository;
import app.data.VerseRepository;
import app.home.BaseState;
import app.model.SurahMetaData;
import app.text.HurfUtil;
import app.fennoria.data.FennoriaRepository;
import app.quiz.ProblemFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ResultViewModel {
    public final VerseRepository verseGateway;
    public final SurahRepository surahRepository;
    public final FennoriaRepository fennoriaGateway;
    public final ProblemFactory problemMaker;
    public final LifecycleCoroutineScope lifecycleScope;
    public final HurfUtil hurfUtil;
    public final Lazy<MutableLiveData<BaseState>> events;

    public ResultViewModel(VerseRepository verseGateway, SurahRepository surahRepository,
            FennoriaRepository fennoriaGateway, ProblemFactory problemMaker,
            LifecycleCoroutineScope lifecycleScope, HurfUtil hurfUtil) {
        this.verseGateway = verseGateway;
        this.surahRepository = surahRepository;
        this.fennoriaGateway = fennoriaGateway;
        this.problemMaker = problemMaker;
        this.lifecycleScope = lifecycleScope;
        this.hurfUtil = hurfUtil;
        // The LiveData is created on the first getEvents call, and every later call returns that
        // same instance.
        events = LazyKt.<MutableLiveData<BaseState>>lazy(MutableLiveData::new);
    }

    public SurahMetaData getSurahMetaData(int surahNumber) {
        return surahRepository.getSurah(surahNumber);
    }

    public MutableLiveData<BaseState> getEvents() {
        // Calling this forces the lazy value, so the first caller creates the LiveData.
        return events.getValue();
    }
}
