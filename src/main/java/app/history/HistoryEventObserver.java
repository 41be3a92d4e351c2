package app.history;

import android.app.ProgressDialog;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;

import com.lorvevia.funmurojaah.history.HistoryActivity;

import l.z.c.o;

import q.p.s_2;

/**
 * Observes history states: the default state shows the loading dialog and the empty state
 * dismisses it; any other state is ignored.
 */
public final class HistoryEventObserver<T> implements s_2 {
    public final HistoryActivity activity;

    @Override
    public void a(Object value) {
        BaseState state = (BaseState) value;
        if (o.a(state, HomeDefaultState.INSTANCE)) {
            HistoryActivity.showLoading(activity);
        } else if (o.a(state, HomeEmptyState.INSTANCE)) {
            // The dialog may not exist yet if loading was never shown, so it is null-checked
            // before dismissing.
            ProgressDialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public HistoryEventObserver(HistoryActivity activity) {
        this.activity = activity;
    }
}
