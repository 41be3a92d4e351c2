/*
 * Reacts to the one-time radio becoming checked by reporting OneTimeChoice.ONE_TIME through the
 * dialog's onSelected callback.
 */
package app.quiz.autonext;

import android.view.View;
import android.widget.CompoundButton;

public final class OneTimeListener implements CompoundButton.OnCheckedChangeListener {

    public final View view;
    public final AutoNextDialog dialog;

    public OneTimeListener(View view, AutoNextDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        if (isChecked) {
            dialog.onSelected.invoke(OneTimeChoice.ONE_TIME);
            // The dialog is dismissed 300 ms later through the root view's message queue;
            // unchecking the radio triggers nothing.
            view.postDelayed(
                new Runnable() {
                    public final void run() {
                        dialog.dismiss();
                    }
                }, 300L);
        }
    }
}
