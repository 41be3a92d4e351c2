package app.recite.page;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import q.p.s_2;

/**
 * Closes the activity whenever the observed Boolean arrives; its value is ignored, so false also
 * finishes.
 */
public final class FinishObserver<T> implements s_2 {
  public final RecitePageActivity activity;

  @Override // q.p.s_2
  public void a(Object t) {
    Boolean bool = (Boolean) t;

    this.activity.finish();
  }

  public FinishObserver(RecitePageActivity recitePageActivity) {
    this.activity = recitePageActivity;
  }
}
