package app.recite.page;


import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import com.lorvevia.funmurojaah.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Turns each ViewState pushed to it into an error dialog titled for a failed progress save. An
 * InvalidRange state gets the invalid-range message, and a Failure gets a generic message whatever
 * its throwable holds. Every dialog has a "don't save" button, plus either cancel or retry, so it
 * always shows exactly two buttons.
 */
public final class ErrorObserver implements Observer {
    public final RecitePageActivity activity;

    public ErrorObserver(RecitePageActivity recitePageActivity) {
        this.activity = recitePageActivity;
    }

    @Override
    public void onChanged(Object obj) {
        String message;
        ErrorDialogClickListener retryListener;
        NoOpClickListener cancelListener;
        ViewState state = (ViewState) obj;
        // An invalid verse range offers cancel, but no retry, since retrying cannot
        // help.
        if (state instanceof InvalidRange) {
            message = this.activity.getString(R.string.error_invalid_verse_range);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_invalid_verse_range)");
            cancelListener = NoOpClickListener.INSTANCE;
            retryListener = null;
        } else if (state instanceof Failure) {
            message = this.activity.getString(R.string.error_unexpected);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_unexpected)");
            // Retry handler tagged 0; the same class tagged 1 handles "don't save".
            retryListener = new ErrorDialogClickListener(0, this);
            cancelListener = null;
        } else {
            // Only InvalidRange and Failure are expected here; any other state throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity);
        builder.setTitle(this.activity.getString(R.string.title_error_save_progress));
        builder.setMessage(message);
        // Added on both paths, so the user can always leave without saving.
        ErrorDialogClickListener dontSaveListener = new ErrorDialogClickListener(1, this);
        builder.setNegativeButton(this.activity.getString(R.string.dont_save_progress), dontSaveListener);
        // Exactly one of cancelListener and retryListener is non-null here, as set by the branches
        // above.
        if (cancelListener != null) {
            builder.setNeutralButton(this.activity.getString(R.string.cancel), cancelListener);
        }
        if (retryListener != null) {
            builder.setPositiveButton(this.activity.getString(R.string.retry_save_progress), retryListener);
        }
        builder.show();
    }
}
