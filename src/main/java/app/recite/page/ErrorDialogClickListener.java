package app.recite.page;

import android.content.DialogInterface;

/**
 * The buttons of the page reader's save-error dialog: kind 0 tries the save again, kind 1 leaves
 * the reader without saving.
 */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ErrorObserver observer;

    public ErrorDialogClickListener(int kind, ErrorObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so each button needs its own listener. Any kind other than 0 finishes
        // the reader.
        if (kind == 0) {
            observer.activity.submitRecitation();
        } else {
            observer.activity.finish();
        }
    }
}
