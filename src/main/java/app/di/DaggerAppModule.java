package app.di;

import account.pushnotification.PushTokenApi;
import account.splash.SplashMessageApi;
import app.callback.ErrorListener;
import app.device.info.DeviceInfoApi;
import app.kudos.KudosService;
import app.linkdevice.LinkDeviceApi;
import app.linkdevice.UnlinkDeviceApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Static provider methods. The generated factories call these directly, so no module instance is
 * ever created.
 */
@Module
public abstract class DaggerAppModule {

  @Provides
  @Singleton
  static String provideApiVersion() {
    // This value is injected wherever a plain String is requested from the graph. A second String
    // binding would clash with it.
    return "2.1.2";
  }

  @Provides
  @Singleton
  static KudosService provideKudosService(Retrofit retrofit) {
    // Retrofit builds the implementation from the interface's annotations. The @Singleton scope
    // keeps one instance per component.
    return retrofit.create(KudosService.class);
  }

  @Provides
  @Singleton
  static SplashMessageApi provideAccountService(Retrofit retrofit) {
    return retrofit.create(SplashMessageApi.class);
  }

  @Provides
  @Singleton
  static LinkDeviceApi provideLinkDeviceService(Retrofit retrofit) {
    return retrofit.create(LinkDeviceApi.class);
  }

  @Provides
  @Singleton
  static UnlinkDeviceApi provideUnlinkDeviceService(
      Retrofit retrofit) {
    return retrofit.create(UnlinkDeviceApi.class);
  }

  @Provides
  @Singleton
  static DeviceInfoApi provideDeviceInfoService(Retrofit retrofit) {
    return retrofit.create(DeviceInfoApi.class);
  }

  @Provides
  @Singleton
  static PushTokenApi provideNotificationService(
      Retrofit retrofit) {
    return retrofit.create(PushTokenApi.class);
  }

  @Provides
  @Singleton
  static ErrorListener provideErrorReporter() {
    // Returns a new reporter on each call. The component's DoubleCheck wrapper is what makes it a
    // single shared instance.
    return new ErrorReporter();
  }
}
