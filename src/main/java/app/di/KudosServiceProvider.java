/*
 * Creates a KudosService from the Retrofit the given provider returns, through DaggerAppModule,
 * and throws on null. Each get makes a new service unless wrapped, as DaggerAppComponent does.
 */
package app.di;

import dagger.internal.Preconditions;

import app.kudos.KudosService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KudosServiceProvider implements Factory<KudosService> {
  public final Provider<Retrofit> retrofitProvider;

  public KudosServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KudosService get() {
    KudosService service = DaggerAppModule.provideKudosService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
