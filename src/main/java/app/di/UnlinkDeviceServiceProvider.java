/*
 * Produces an UnlinkDeviceService from the provider's Retrofit through DaggerAppModule and throws
 * on null. It is uncached per get; the component's DoubleCheck wrapper gives the link device
 * repository one shared service.
 */
package app.di;

import dagger.internal.Preconditions;

import app.linkdevice.UnlinkDeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UnlinkDeviceServiceProvider implements Factory<UnlinkDeviceService> {
  public final Provider<Retrofit> retrofitProvider;

  public UnlinkDeviceServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnlinkDeviceService get() {
    UnlinkDeviceService service =
        DaggerAppModule.provideUnlinkDeviceService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
