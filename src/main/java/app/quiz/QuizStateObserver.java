/*
 * Shows or hides the quiz loading dialog from state updates: the default state opens it through
 * the activity, the empty state dismisses the progress dialog if one exists, and any other state
 * leaves the screen unchanged.
 */
package app.quiz;

import android.app.ProgressDialog;

import com.lorvevia.funmurojaah.quiz.QuizActivity;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class QuizStateObserver<T> implements Observer<T> {
    public final QuizActivity activity;

    @Override
    public void onChanged(Object value) {
        BaseState baseState = (BaseState) value;
        if (Intrinsics.areEqual((Object) baseState, (Object) HomeDefaultState.INSTANCE)) {
            this.activity.showLoadingDialog(this.activity);
        } else if (Intrinsics.areEqual((Object) baseState, (Object) HomeEmptyState.INSTANCE)) {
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
