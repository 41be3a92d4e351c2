/*
 * Builds a new KudosRepositoryImpl from a kudos service and an error listener on every get.
 * DaggerAppComponent wraps it in DoubleCheck so one repository is shared.
 */
package app.kudos;

import app.callback.ErrorListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KudosRepositoryFactory implements Factory<KudosRepositoryImpl> {
  public final Provider<KudosService> kudosServiceProvider;

  public final Provider<ErrorListener> errorListenerProvider;

  public KudosRepositoryFactory(
      Provider<KudosService> kudosServiceProvider,
      Provider<ErrorListener> errorListenerProvider) {
    this.kudosServiceProvider = kudosServiceProvider;
    this.errorListenerProvider = errorListenerProvider;
  }

  /**
   * Reads both providers on every call, so whether the service and listener are shared depends on
   * those providers caching.
   */
  @Override
  public KudosRepositoryImpl get() {
    return
        new KudosRepositoryImpl(
            kudosServiceProvider.get(),
            errorListenerProvider.get());
  }
}
