/*
 * Produces a SplashMessageService by passing the provider's Retrofit to DaggerAppModule and
 * rejecting null. A new service is made per get; the component's DoubleCheck wrapper makes the
 * splash repository share one.
 */
package app.di;

import dagger.internal.Preconditions;

import account.splash.SplashMessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashMessageServiceProvider implements Factory<SplashMessageService> {
  public final Provider<Retrofit> retrofitProvider;

  public SplashMessageServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashMessageService get() {
    SplashMessageService service = DaggerAppModule.provideSplashMessageService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
