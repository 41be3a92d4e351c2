/*
 * A dialog click listener that dismisses the dialog whichever button was pressed; it holds no
 * state, so the shared INSTANCE can serve every dialog.
 */
package app.guess;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }


    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
