package app.recite.page;

import androidx.appcompat.app.AlertController;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import app.R;

import l.z.c.o;

import q.p.s_2;

/**
 * Turns a failed-save state into an error dialog; the "don't save" button is always present.
 */
public final class ErrorObserver<T> implements s_2 {
    public final RecitePageActivity activity;

    public ErrorObserver(RecitePageActivity recitePageActivity) {
        this.activity = recitePageActivity;
    }

    @Override
    public void a(Object obj) {
        String str;
        unnamed.ErrorDialogClickListener retryListener;
        NoOpClickListener cancelListener;
        ViewState state = (ViewState) obj;
        // Idle means an invalid verse range: offer cancel, but no retry, since retrying cannot
        // help.
        if (state instanceof Idle) {
            str = this.activity.getString(R.string.error_invalid_verse_range);
            o.d(str, "getString(R.string.error_invalid_verse_range)");
            cancelListener = NoOpClickListener.INSTANCE;
            retryListener = null;
        } else if (state instanceof Failure) {

            Throwable th = ((Failure) state).throwable;

            str = this.activity.getString(R.string.error_unexpected);
            o.d(str, "getString(R.string.error_unexpected)");
            retryListener = new unnamed.ErrorDialogClickListener(0, this);
            cancelListener = null;
        } else {
            // Only Idle and Failure are expected here; any other state throws.
            throw new l.h_2();
        }
        h.d.a.c.z.b builder = new h.d.a.c.z.b(this.activity);
        AlertController.b params = builder.a_5;
        params.f = this.activity.getString(R.string.title_error_save_progress);
        params.h = str;
        unnamed.ErrorDialogClickListener dontSaveListener = new unnamed.ErrorDialogClickListener(1, this);
        params.k = this.activity.getString(R.string.dont_save_progress);
        params.l = dontSaveListener;
        // Exactly one of cancel or retry is set, depending on the branch above.
        if (cancelListener != null) {
            params.m = this.activity.getString(R.string.cancel);
            params.n = cancelListener;
        }
        if (retryListener != null) {
            builder.c(this.activity.getString(R.string.retry_save_progress), retryListener);
        }
        builder.b();
    }
}
