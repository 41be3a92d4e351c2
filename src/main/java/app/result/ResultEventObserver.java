/*
 * Reacts to BaseState events for a ResultActivity. The default state shows the activity's progress
 * dialog, the empty state dismisses that dialog and finishes the activity, and any other state is
 * ignored.
 */
package app.result;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;

import com.lorvevia.funmurojaah.result.ResultActivity;

import java.util.Objects;

public final class ResultEventObserver<T> implements Observer<BaseState> {
    public final ResultActivity activity;

    public ResultEventObserver(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BaseState state) {
        if (Objects.equals(state, HomeDefaultState.INSTANCE)) {
            ResultActivity.showProgressDialog(activity);
        } else if (Objects.equals(state, HomeEmptyState.INSTANCE)) {
            ProgressDialog dialog = activity.progressDialog;
            // The dialog field may be unset, so it is null-checked before dismissing.
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.finish();
        }
    }
}
