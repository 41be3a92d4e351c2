package app.recite.list;

import app.data.QuranPageGateway;
import app.data.QuranTextSource;
import app.data.SurahRepository;
import app.login.AuthSession;
import app.model.VerseMetaData;
import app.ui.adapter.Dimension;
import l.z.c.o;

import q.p.r_2;

/**
 * Holds the repositories and the coroutine scope the list screen uses, plus two lazily created
 * live data holders.
 */
public final class ReciteViewModel {
    public final SurahRepository surahRepository;
    public final QuranPageGateway quranPageRepository;
    public final QuranTextSource quranHistoryRepository;
    public final AuthSession userFirebaseService;
    public final q.p.i lifecycleScope;

    public final l.f reciteListLiveData = h.d.a.c.e0.h_2.y2(SurahListLiveDataFactory.INSTANCE);

    public final l.f continueLiveData = h.d.a.c.e0.h_2.y2(ContinueLiveDataFactory.INSTANCE);

    public final r_2<VerseMetaData> getContinueLiveData() {
        return (r_2) continueLiveData.getValue();
    }

    /**
     * The language is checked for null but not stored.
     */
    public ReciteViewModel(SurahRepository surahRepository, QuranPageGateway pageRepository, QuranTextSource quranStorageRepository, AuthSession userFirebaseService, q.p.i lifecycleCoroutineScope, String defaultLocaleLanguage) {
        o.e(surahRepository, "surahRepository");
        o.e(pageRepository, "quranPageRepository");
        o.e(quranStorageRepository, "quranHistoryRepository");
        o.e(userFirebaseService, "userFirebaseService");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        o.e(defaultLocaleLanguage, "language");
        this.surahRepository = surahRepository;
        this.quranPageRepository = pageRepository;
        this.quranHistoryRepository = quranStorageRepository;
        this.userFirebaseService = userFirebaseService;
        this.lifecycleScope = lifecycleCoroutineScope;
    }

    /**
     * Calling this before a continue value arrives passes null to resolveVerse.
     */
    public final Dimension getLastRecitePosition() {
        VerseMetaData referenceVerse = surahRepository.resolveVerse((VerseMetaData) getContinueLiveData().d());
        // Packs the surah number into width and the verse number into height, so surah 2, verse
        // 255 becomes Dimension(2, 255).
        return new Dimension(referenceVerse.surahNumber, referenceVerse.ayahNumber);
    }
}
