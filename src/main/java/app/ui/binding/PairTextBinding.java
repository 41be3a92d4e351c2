/*
 * Holds references to two text views from a layout, so callers can reach them without looking them
 * up.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PairTextBinding {
    public final TextView firstView;
    public final TextView secondView;

    public PairTextBinding(ConstraintLayout rootView, TextView firstView, TextView secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
