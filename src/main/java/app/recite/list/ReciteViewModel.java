/*
 * Holds the repositories, auth session and coroutine scope for the recite list screen, plus two
 * lazily created LiveData holders: one for the list items and one for the continue verse. The
 * fragment launches its fetch coroutines with this model and observes both holders.
 * getLastRecitePosition turns the current continue value into a surah and verse pair.
 */
package app.recite.list;

import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.login.AuthSession;
import app.model.VerseMetaData;
import app.ui.adapter.Dimension;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReciteViewModel {
    public final SurahRepository surahRepository;
    public final QuranPageGateway quranPageRepository;
    public final RecitationHistoryRepository quranHistoryRepository;
    public final AuthSession userFirebaseService;
    public final LifecycleCoroutineScope lifecycleScope;

    /**
     * The holder is created on the first getValue call, here through the fragment's observe call.
     * Its raw Lazy type means callers cast the value to MutableLiveData.
     */
    public final Lazy reciteListLiveData = LazyKt.lazy(SurahListLiveDataFactory.INSTANCE);

    public final Lazy continueLiveData = LazyKt.lazy(ContinueLiveDataFactory.INSTANCE);

    /**
     * Every call returns the same instance after the lazy value is first created.
     */
    public final MutableLiveData<VerseMetaData> getContinueLiveData() {
        return (MutableLiveData) continueLiveData.getValue();
    }

    /**
     * The null-check messages use the field names, not these parameter names, so an error names
     * the field. The language argument is null-checked too.
     */
    public ReciteViewModel(SurahRepository surahRepository, QuranPageGateway pageRepository, RecitationHistoryRepository quranStorageRepository, AuthSession userFirebaseService, LifecycleCoroutineScope lifecycleCoroutineScope, String defaultLocaleLanguage) {
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(pageRepository, "quranPageRepository");
        Intrinsics.checkNotNullParameter(quranStorageRepository, "quranHistoryRepository");
        Intrinsics.checkNotNullParameter(userFirebaseService, "userFirebaseService");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        Intrinsics.checkNotNullParameter(defaultLocaleLanguage, "language");
        this.surahRepository = surahRepository;
        this.quranPageRepository = pageRepository;
        this.quranHistoryRepository = quranStorageRepository;
        this.userFirebaseService = userFirebaseService;
        this.lifecycleScope = lifecycleCoroutineScope;
    }

    /**
     * The result reflects whatever the continue LiveData holds at call time. Both
     * ContinueButtonObserver and the fragment's click handler call it.
     */
    public final Dimension getLastRecitePosition() {
        VerseMetaData referenceVerse = surahRepository.resolveVerse((VerseMetaData) getContinueLiveData().getValue());
        // The surah number goes first and the verse number second, matching how
        // ContinueButtonObserver reads it.
        return new Dimension(referenceVerse.surahNumber, referenceVerse.ayahNumber);
    }
}
