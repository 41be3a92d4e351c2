package app.data;

import app.model.SurahMetaData;
import app.model.VerseMetaData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SurahRepository {
    public VerseMetaData resolveVerse(VerseMetaData verseMetaData);

    /**
     * When refresh is true, the list is requested anew rather than taken from a cache.
     */
    public Object getSurahList(boolean refresh, Continuation<? super List<SurahMetaData>> continuation);

    public Object clearSurahCache(Continuation<? super Unit> continuation);

    public SurahMetaData getSurah(int i);
}
