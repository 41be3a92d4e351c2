/*
 * Holds the text views that show a countdown's days, hours, minutes and seconds, set from the
 * constructor arguments in that order. Callers write to these fields directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class QuadTextBinding {
    public final TextView textViewDay;
    public final TextView textViewHour;
    public final TextView textViewMinutes;
    public final TextView textViewSecond;

    public QuadTextBinding(LinearLayout rootView, TextView textViewDay, TextView textViewHour, TextView textViewMinutes, TextView textViewSecond, TextView fifthView, TextView sixthView, TextView seventhView) {
        this.textViewDay = textViewDay;
        this.textViewHour = textViewHour;
        this.textViewMinutes = textViewMinutes;
        this.textViewSecond = textViewSecond;
    }
}
