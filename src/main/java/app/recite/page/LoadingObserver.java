package app.recite.page;

import android.app.ProgressDialog;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import app.home.BaseState;
import app.home.HomeDefaultState;

import l.z.c.o;

import q.p.s_2;

/**
 * Shows the progress dialog while the event equals HomeDefaultState and dismisses it for any other
 * event.
 */
public final class LoadingObserver<T> implements s_2 {
  public final RecitePageActivity activity;

  public LoadingObserver(RecitePageActivity recitePageActivity) {
    this.activity = recitePageActivity;
  }

  @Override
  public void a(Object obj) {
    if (o.a((BaseState) obj, HomeDefaultState.INSTANCE)) {
      RecitePageActivity.showProgressDialog(this.activity);
      return;
    }
    // The dialog may not exist yet if no loading state was ever seen, hence the null check.
    ProgressDialog progressDialog = this.activity.progressDialog;
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
