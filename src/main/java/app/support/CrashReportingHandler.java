/*
 * Coroutine context element that acts as an exception handler and sends uncaught coroutine
 * exceptions to Firebase Crashlytics through its shared instance.
 */
package app.support;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CrashReportingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * The key decides which context slot this element fills; with the CoroutineExceptionHandler
     * key, coroutines look it up as their handler.
     */
    public CrashReportingHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    /**
     * Forwards every uncaught exception to Crashlytics, ignoring the coroutine context.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
