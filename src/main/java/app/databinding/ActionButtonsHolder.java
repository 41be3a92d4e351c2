/*
 * Keeps direct references to a layout and its positive and negative buttons so callers can reach
 * them without view lookups; the constructor only stores them.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ActionButtonsHolder {
    public final LinearLayout layout;
    public final Button negativeButton;
    public final Button positiveButton;

    public ActionButtonsHolder(LinearLayout layout, Button positiveButton, Button negativeButton, FrameLayout frameLayout) {
        this.layout = layout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
