/*
 * Stateless factory that creates a new Crashlytics-backed error listener on every get call.
 */
package app.di.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorReporterProvider implements Factory {

    @Override
    public Object get() {
        CrashlyticsErrorHandler errorHandler = new CrashlyticsErrorHandler();
        Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable @Provides method");
        return errorHandler;
    }

    /**
     * One shared factory instance; ScreenComponentImpl wraps it in DoubleCheck, so each component
     * still memoizes its own listener.
     */
    public static final class Holder {
        public static final ErrorReporterProvider instance = new ErrorReporterProvider();
    }
}
