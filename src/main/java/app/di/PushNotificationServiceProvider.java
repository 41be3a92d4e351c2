/*
 * Builds a PushNotificationService through DaggerAppModule.provideNotificationService using the
 * Retrofit from its provider, and throws on null. It is uncached, and DaggerAppComponent wraps it
 * so the push token repository gets one shared service.
 */
package app.di;

import dagger.internal.Preconditions;

import account.pushnotification.PushNotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushNotificationServiceProvider implements Factory<PushNotificationService> {
  public final Provider<Retrofit> retrofitProvider;

  public PushNotificationServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushNotificationService get() {
    PushNotificationService service =
        DaggerAppModule.provideNotificationService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
