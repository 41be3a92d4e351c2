package app.recite.page;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import androidx.lifecycle.Observer;

/**
 * Finishes the recite page activity whenever the finish stream emits. The value is cast to Boolean
 * but never read, so true and false both close the page.
 */
public final class FinishObserver implements Observer {
  public final RecitePageActivity activity;

  @Override // androidx.lifecycle.Observer
  public void onChanged(Object t) {
    Boolean bool = (Boolean) t;

    this.activity.finish();
  }

  public FinishObserver(RecitePageActivity recitePageActivity) {
    this.activity = recitePageActivity;
  }
}
