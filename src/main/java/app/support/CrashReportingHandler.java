package app.support;

import h.d.c.t.i;

import kotlinx.coroutines.CoroutineExceptionHandler;

import l.w.f;

public final class CrashReportingHandler extends l.w.a implements CoroutineExceptionHandler {

    public CrashReportingHandler(CoroutineExceptionHandler.a key) {
        super(key);
    }

    /**
     * Forwards every uncaught exception to i.a().b, ignoring the coroutine context.
     */
    @Override
    public void handleException(f context, Throwable exception) {
        i.a().b(exception);
    }
}
