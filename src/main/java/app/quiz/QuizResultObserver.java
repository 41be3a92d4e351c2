package app.quiz;

import app.result.ResultData;
import com.lorvevia.funmurojaah.quiz.QuizActivity;

import l.z.c.o;

import q.p.s_2;

public final class QuizResultObserver<T> implements s_2 {

    public final QuizActivity activity;

    /**
     * Finishes the quiz screen before opening the result screen with the delivered result data.
     */
    @Override
    public void a(Object value) {
        ResultData resultData = (ResultData) value;
        this.activity.finish();
        QuizActivity quizActivity = this.activity;
        o.d(resultData, "resultData");
        QuizActivity.launchResult(quizActivity, resultData);
    }

    public QuizResultObserver(QuizActivity activity) {
        this.activity = activity;
    }
}
