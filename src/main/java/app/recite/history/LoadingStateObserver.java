/*
 * Maps screen states onto the progress dialog: the default state opens the loading dialog, and the
 * empty state dismisses it if one exists. Any other state leaves the dialog as it is.
 */
package app.recite.history;

import androidx.lifecycle.Observer;

import app.home.BaseState;
import app.home.HomeDefaultState;
import app.home.HomeEmptyState;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver<T> implements Observer {
    public final HistoryFragment fragment;

    @Override
    public void onChanged(Object value) {
        BaseState state = (BaseState) value;
        if (Intrinsics.areEqual(state, HomeDefaultState.INSTANCE)) {
            HistoryFragment.showProgressDialog(fragment);
        } else if (Intrinsics.areEqual(state, HomeEmptyState.INSTANCE)) {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    public LoadingStateObserver(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
