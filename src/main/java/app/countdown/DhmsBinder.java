package app.countdown;

import android.widget.TextView;

import com.lorvevia.funmurojaah.countdown.DhmsView;

import app.common.util.text.format.TextFormats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Pushes each field of a Dhms into its own text view, the day view included even when days is
 * zero.
 */
public final class DhmsBinder extends Lambda implements Function1 {
  public final DhmsView view;

  @Override
  public Object invoke(Object value) {
    // The argument must be a Dhms; anything else throws ClassCastException.
    Dhms dhms = (Dhms)value;
    TextView dayView = this.view.binding.textViewDay;
    dayView.setText(TextFormats.toText(dhms.days));
    TextView hourView = this.view.binding.textViewHour;
    hourView.setText(TextFormats.toText(dhms.hours));
    TextView minutesView = this.view.binding.textViewMinutes;
    minutesView.setText(TextFormats.toText(dhms.minutes));
    TextView secondView = this.view.binding.textViewSecond;
    secondView.setText(TextFormats.toText(dhms.seconds));
    return Unit.INSTANCE;
  }

  public DhmsBinder(DhmsView view) {
    super(1);
    this.view = view;
  }
}
