package app.home2;

import android.app.ProgressDialog;

import app.home.BaseState;
import app.home.HomeDefaultState;

import l.z.c.o;

import q.p.s_2;

public final class LoadingObserver<T> implements s_2 {

    public final HomeFragment home;

    public LoadingObserver(HomeFragment home) {
        this.home = home;
    }

    /**
     * Shows the loading dialog only for HomeDefaultState; any other state dismisses it if one
     * exists.
     */
    @Override
    public void a(Object obj) {
        if (o.a((BaseState) obj, HomeDefaultState.instance)) {
            HomeFragment.showLoading(home);
        } else {
            // The dialog may never have been shown, so a null check guards the dismiss.
            if (home.loadingDialog != null) {
                ProgressDialog progressDialog = home.loadingDialog;
                progressDialog.dismiss();
            }
        }
    }
}
