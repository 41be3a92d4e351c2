package app.data;

import app.model.VerseMetaData;
import app.model.history.VerseSpan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QuranTextSource {
    /**
     * Suspending calls return their result through the continuation, or a coroutine suspension
     * marker.
     */
    public Object getWordList(String str, Continuation<? super List<VerseSpan>> continuation);

    public Object getVerseMetadata(String str, Continuation<? super VerseMetaData> continuation);

    public Object getWordListInRange(String str, long start, long end, Continuation<? super List<VerseSpan>> continuation);

    public Object saveWord(String str, VerseSpan verseSpan, Continuation<? super Unit> continuation);
}
