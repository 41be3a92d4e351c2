/*
 * When a result arrives, closes the quiz screen and opens the result screen with that data; finish
 * runs first, but the launch is still made from the same activity.
 */
package app.quiz;

import app.result.ResultData;
import com.lorvevia.funmurojaah.quiz.QuizActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class QuizResultObserver<T> implements Observer<T> {

    public final QuizActivity activity;

    @Override
    public void onChanged(Object value) {
        ResultData resultData = (ResultData) value;
        this.activity.finish();
        Intrinsics.checkNotNullExpressionValue(resultData, "resultData");
        this.activity.launchResult(this.activity, resultData);
    }

    public QuizResultObserver(QuizActivity activity) {
        this.activity = activity;
    }
}
