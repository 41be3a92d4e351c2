package app.quiz;

import android.app.ProgressDialog;

import com.lorvevia.funmurojaah.quiz.QuizActivity;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;
import l.z.c.o;

import q.p.s_2;

public final class QuizStateObserver<T> implements s_2 {
    public final QuizActivity activity;

    /**
     * The default state shows the loading dialog and the empty state dismisses it if one exists.
     * Other states are ignored.
     */
    @Override
    public void a(Object value) {
        BaseState baseState = (BaseState) value;
        if (o.a((Object) baseState, (Object) HomeDefaultState.INSTANCE)) {
            QuizActivity.showLoadingDialog(this.activity);
        } else if (o.a((Object) baseState, (Object) HomeEmptyState.INSTANCE)) {
            ProgressDialog dialog = this.activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }

    public QuizStateObserver(QuizActivity activity) {
        this.activity = activity;
    }
}
