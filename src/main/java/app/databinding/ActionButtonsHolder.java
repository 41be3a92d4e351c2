package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ActionButtonsHolder {
    public final LinearLayout layout;
    public final Button negativeButton;
    public final Button positiveButton;

    /**
     * The first button becomes the positive one and the second the negative one.
     */
    public ActionButtonsHolder(LinearLayout linearLayout, Button button, Button button2, FrameLayout frameLayout) {
        this.layout = linearLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
    }
}
