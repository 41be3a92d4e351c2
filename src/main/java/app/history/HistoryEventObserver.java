/*
 * Turns each BaseState value it receives into a change on the history activity: the default state
 * shows the loading indicator, the empty state dismisses the progress dialog, and any other state
 * is ignored.
 */
package app.history;

import android.app.ProgressDialog;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;

import com.lorvevia.funmurojaah.history.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class HistoryEventObserver<T> implements Observer<T> {
    public final HistoryActivity activity;

    @Override
    public void onChanged(Object value) {
        // A value that is not a BaseState makes this cast throw.
        BaseState state = (BaseState) value;
        if (Intrinsics.areEqual(state, HomeDefaultState.INSTANCE)) {
            HistoryActivity.showLoading(activity);
        } else if (Intrinsics.areEqual(state, HomeEmptyState.INSTANCE)) {
            ProgressDialog dialog = activity.progressDialog;
            // The dialog may not have been created yet, so a null one is skipped.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public HistoryEventObserver(HistoryActivity activity) {
        this.activity = activity;
    }
}
