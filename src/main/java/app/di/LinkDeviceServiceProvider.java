/*
 * Builds a LinkDeviceService by asking its Retrofit provider and delegating to DaggerAppModule,
 * and rejects a null result. Every get creates a fresh service, so sharing depends on the
 * DoubleCheck wrapper in the component.
 */
package app.di;

import dagger.internal.Preconditions;

import app.linkdevice.LinkDeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LinkDeviceServiceProvider implements Factory<LinkDeviceService> {
  public final Provider<Retrofit> retrofitProvider;

  public LinkDeviceServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinkDeviceService get() {
    LinkDeviceService service = DaggerAppModule.provideLinkDeviceService(retrofitProvider.get());
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
