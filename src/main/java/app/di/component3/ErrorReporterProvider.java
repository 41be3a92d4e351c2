package app.di.component3;

import dagger.internal.Factory;

/**
 * Creates a new handler on each get(); the component caches the result through DoubleCheck.
 */
public final class ErrorReporterProvider implements Factory {

    @Override
    public Object get() {
        CrashlyticsErrorHandler errorHandler = new CrashlyticsErrorHandler();
        h.d.a.c.e0.h_2.e0(errorHandler, "Cannot return null from a non-@Nullable @Provides method");
        return errorHandler;
    }

    /**
     * Holds a single stateless factory instance.
     */
    public static final class Holder {
        public static final ErrorReporterProvider instance = new ErrorReporterProvider();
    }
}
