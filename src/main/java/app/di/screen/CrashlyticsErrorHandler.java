/*
 * Error listener that forwards every received throwable to the shared Crashlytics instance as a
 * recorded non-fatal exception.
 */
package app.di.screen;

import app.callback.ErrorListener;

public final class CrashlyticsErrorHandler implements ErrorListener {

    @Override
    public void onError(Throwable throwable) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
