package app.countdown;

import android.widget.TextView;

import com.lorvevia.funmurojaah.countdown.DhmsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the countdown ends: shows zero in every field, disables the fields, then notifies the
 * listener.
 */
public final class CountdownFinisher extends Lambda implements Function0 {
  public final DhmsView view;
  public final Function0 onFinished;

  @Override
  public Object invoke() {
    TextView dayView = this.view.binding.textViewDay;

    // Zeros are written directly rather than formatted, so they need not match TextFormats output.
    dayView.setText("00");
    TextView textView = this.view.binding.textViewHour;
    textView.setText("00");
    textView = this.view.binding.textViewMinutes;
    textView.setText("00");
    textView = this.view.binding.textViewSecond;
    textView.setText("00");
    textView = this.view.binding.textViewDay;
    textView.setEnabled(false);
    textView = this.view.binding.textViewHour;
    textView.setEnabled(false);
    textView = this.view.binding.textViewMinutes;
    textView.setEnabled(false);
    textView = this.view.binding.textViewSecond;
    textView.setEnabled(false);
    // The listener is optional and is called only after the views are reset and disabled.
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
