/*
 * Reacts to the all-time radio becoming checked by reporting AllTimeChoice.ALL_TIME through the
 * dialog's onSelected callback, then closing the dialog.
 */
package app.quiz.autonext;

import android.view.View;
import android.widget.CompoundButton;

public final class AllTimeListener implements CompoundButton.OnCheckedChangeListener {

    public final View view;
    public final AutoNextDialog dialog;

    public AllTimeListener(View view, AutoNextDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        if (isChecked) {
            dialog.onSelected.invoke(AllTimeChoice.ALL_TIME);
            // The dismiss is posted on the root view to run 300 ms later; unchecking the radio
            // does nothing.
            view.postDelayed(
                new Runnable() {
                    public final void run() {
                        dialog.dismiss();
                    }
                },
                300L);
        }
    }
}
