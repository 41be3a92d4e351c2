/*
 * Writes a Dhms value into a DhmsView. Each of the four fields is formatted with
 * TextFormats.toText into its matching text view. Unlike Dhms.toString, days are written even when
 * zero.
 */
package app.countdown;

import com.lorvevia.funmurojaah.countdown.DhmsView;

import app.common.util.text.format.TextFormats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DhmsBinder extends Lambda implements Function1 {
  public final DhmsView view;

  @Override
  public Object invoke(Object value) {
    // The argument must be a Dhms, or the cast throws ClassCastException.
    Dhms dhms = (Dhms)value;
    this.view.binding.textViewDay.setText(TextFormats.toText(dhms.days));
    this.view.binding.textViewHour.setText(TextFormats.toText(dhms.hours));
    this.view.binding.textViewMinutes.setText(TextFormats.toText(dhms.minutes));
    this.view.binding.textViewSecond.setText(TextFormats.toText(dhms.seconds));
    return Unit.INSTANCE;
  }

  public DhmsBinder(DhmsView view) {
    super(1);
    this.view = view;
  }
}
