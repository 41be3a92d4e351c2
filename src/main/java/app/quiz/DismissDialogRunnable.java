/*
 * Dismisses a message dialog when run, but only while its fragment is still added, so a late run
 * does nothing.
 */
package app.quiz;

import app.quiz.autonext.MessageDialog;

public final class DismissDialogRunnable implements Runnable {

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.dismiss();
        }
    }

    public DismissDialogRunnable(MessageDialog fragment) {
        this.fragment = fragment;
    }

    public final MessageDialog fragment;
}
