/*
 * Makes a DeviceInfoService by taking Retrofit from the given provider and passing it to
 * DaggerAppModule, throwing at once on null. It caches nothing itself; DaggerAppComponent wraps it
 * in DoubleCheck.
 */
package app.di;

import dagger.internal.Preconditions;

import app.device.info.DeviceInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceInfoServiceProvider implements Factory<DeviceInfoService> {
  public final Provider<Retrofit> retrofitProvider;

  public DeviceInfoServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceInfoService get() {
    DeviceInfoService service = DaggerAppModule.provideDeviceInfoService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
