package app.di;

import dagger.internal.Preconditions;

import app.linkdevice.UnlinkDeviceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates UnlinkDeviceApi from the injected Retrofit provider. It shares the same Retrofit
 * source as LinkDeviceApi.
 */
public final class UnlinkDeviceServiceProvider implements Factory<UnlinkDeviceApi> {
  public final Provider<Retrofit> retrofitProvider;

  public UnlinkDeviceServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnlinkDeviceApi get() {
    UnlinkDeviceApi service =
        DaggerAppModule.provideUnlinkDeviceService(retrofitProvider.get());
    // Throws with this message if the provider method returns null.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
