/*
 * Declares how the services, the API version and the error listener are made. Six services come
 * from retrofit.create over the injected Retrofit, and the other two values are built directly.
 * The provider classes in this package call these static methods, and caching comes from the
 * DoubleCheck wrappers in DaggerAppComponent.
 */
package app.di;

import account.pushnotification.PushNotificationService;
import account.splash.SplashMessageService;
import app.callback.ErrorListener;
import app.device.info.DeviceInfoService;
import app.kudos.KudosService;
import app.linkdevice.LinkDeviceService;
import app.linkdevice.UnlinkDeviceService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public abstract class DaggerAppModule {

  @Provides
  @Singleton
  static String provideApiVersion() {
    return "2.1.2";
  }

  /**
   * Retrofit builds an implementation of the interface from its annotations, and each call returns
   * a new one.
   */
  @Provides
  @Singleton
  static KudosService provideKudosService(Retrofit retrofit) {
    return retrofit.create(KudosService.class);
  }

  @Provides
  @Singleton
  static SplashMessageService provideSplashMessageService(Retrofit retrofit) {
    return retrofit.create(SplashMessageService.class);
  }

  @Provides
  @Singleton
  static LinkDeviceService provideLinkDeviceService(Retrofit retrofit) {
    return retrofit.create(LinkDeviceService.class);
  }

  @Provides
  @Singleton
  static UnlinkDeviceService provideUnlinkDeviceService(
      Retrofit retrofit) {
    return retrofit.create(UnlinkDeviceService.class);
  }

  @Provides
  @Singleton
  static DeviceInfoService provideDeviceInfoService(Retrofit retrofit) {
    return retrofit.create(DeviceInfoService.class);
  }

  @Provides
  @Singleton
  static PushNotificationService provideNotificationService(
      Retrofit retrofit) {
    return retrofit.create(PushNotificationService.class);
  }

  /**
   * Each call makes a new ErrorReporter; the component caches one.
   */
  @Provides
  @Singleton
  static ErrorListener provideErrorReporter() {
    return new ErrorReporter();
  }
}
