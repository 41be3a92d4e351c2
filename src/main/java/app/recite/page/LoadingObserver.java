package app.recite.page;

import android.app.ProgressDialog;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import app.home.BaseState;
import app.home.HomeDefaultState;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Maps event-stream values to the loading indicator. HomeDefaultState.INSTANCE shows loading. Any
 * other value, including null, dismisses the activity's progress dialog if one exists.
 */
public final class LoadingObserver implements Observer {
  public final RecitePageActivity activity;

  public LoadingObserver(RecitePageActivity recitePageActivity) {
    this.activity = recitePageActivity;
  }

  @Override
  public void onChanged(Object obj) {
    // areEqual is null-safe, so a null value takes the dismiss path instead of throwing.
    if (Intrinsics.areEqual((BaseState) obj, HomeDefaultState.INSTANCE)) {
      this.activity.showLoading();
      return;
    }
    ProgressDialog progressDialog = this.activity.progressDialog;
    // The dialog may not exist yet, for example before loading was ever shown.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
