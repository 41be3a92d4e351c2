/*
 * Produces a new ErrorListener from DaggerAppModule on each get, checked for null. Holder shares
 * one instance of this stateless factory, and the component caches the listener.
 */
package app.di;

import dagger.internal.Preconditions;

import app.callback.ErrorListener;

import dagger.internal.Factory;

public final class ErrorReporterProvider implements Factory<ErrorListener> {
  public static final class Holder {
    public static final ErrorReporterProvider instance = new ErrorReporterProvider();
  }

  public ErrorReporterProvider() {}

  @Override
  public ErrorListener get() {
    ErrorListener errorListener = DaggerAppModule.provideErrorReporter();
    Preconditions.checkNotNull(errorListener, "Cannot return null from a non-@Nullable @Provides method");
    return errorListener;
  }
}
