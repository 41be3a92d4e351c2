package app.core;

import com.lorvevia.funmurojaah.quiz.base.QuizResult;
import com.lorvevia.funmurojaah.remote.DefaultResponse;

import app.model.VerseMetaDataRange;
import app.model.history.DateValue;
import app.model.history.VerseSpan;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending operations appear from Java as Object-returning methods with a trailing Continuation.
 * They return either the result or the coroutine suspension marker.
 */
public interface QuizRemoteDataSource {
    /**
     * Completes with a DefaultResponse. The caller supplies the surah and uid strings.
     */
    Object submitQuizResult(String surah,
                            String uid,
                            QuizResult result,
                            Continuation<? super DefaultResponse> continuation);

    /**
     * Completes with a list of verse spans for the given surah.
     */
    Object loadQuizItems(String surah,
                         Continuation<? super List<VerseSpan>> continuation);

    /**
     * Unlike the two methods above, these are plain blocking calls.
     */
    void setProgress(int progress);

    int getCount();

    VerseMetaDataRange getDetails(DateValue dateValue);
}
