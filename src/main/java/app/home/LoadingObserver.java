/*
 * Shows the fragment's loading dialog when page state becomes HomeDefaultState and dismisses any
 * current dialog for every other value, null included.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {

    public final HomeFragment home;

    public LoadingObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onChanged(Object obj) {
        if (Intrinsics.areEqual(obj, HomeDefaultState.INSTANCE)) {
            HomeFragment.showLoading(home);
        } else {
            if (home.loadingDialog != null) {
                home.loadingDialog.dismiss();
            }
        }
    }
}
