/*
 * Switches a DhmsView to its finished state when called with no arguments. It writes "00" into the
 * day, hour, minute and second text views and disables all four. Then it runs the optional
 * onFinished callback and returns Unit.
 */
package app.countdown;

import com.lorvevia.funmurojaah.countdown.DhmsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountdownFinisher extends Lambda implements Function0 {
  public final DhmsView view;
  public final Function0 onFinished;

  @Override
  public Object invoke() {
    this.view.binding.textViewDay.setText("00");
    this.view.binding.textViewHour.setText("00");
    this.view.binding.textViewMinutes.setText("00");
    this.view.binding.textViewSecond.setText("00");
    this.view.binding.textViewDay.setEnabled(false);
    this.view.binding.textViewHour.setEnabled(false);
    this.view.binding.textViewMinutes.setEnabled(false);
    this.view.binding.textViewSecond.setEnabled(false);
    // The callback is read into a local before the null check. With no callback, the view is still
    // zeroed and disabled.
    Function0 onFinished = this.onFinished;
    if (onFinished != null) {
      onFinished.invoke();
    }
    return Unit.INSTANCE;
  }

  public CountdownFinisher(DhmsView view, Function0 onFinished) {
    super(0);
    this.view = view;
    this.onFinished = onFinished;
  }
}
