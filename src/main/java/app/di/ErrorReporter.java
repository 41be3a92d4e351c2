package app.di;

import app.callback.ErrorListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records errors with Firebase Crashlytics.
 */
public final class ErrorReporter implements ErrorListener {

    /**
     * Report {@code throwable} to Firebase Crashlytics.
     *
     * @param throwable The throwable to be recorded.
     */
    @Override
    public final void onError(Throwable throwable) {
        // Uses the process-wide Crashlytics instance, so every report goes to the same
        // destination.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
