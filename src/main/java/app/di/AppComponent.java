/*
 * Lists the eight dependencies the rest of the app reads from the graph, each as an interface type
 * so callers never depend on an implementation. DaggerAppComponent overrides methods with these
 * same names and return types.
 */
package app.di;

import account.pushnotification.PushTokenRepository;
import account.splash.SplashMessageRepository;
import app.device.id.DeviceIdProvider;
import app.device.info.DeviceInfoUploader;
import app.device.link.LinkDeviceUseCase;
import app.kudos.KudosRepository;
import app.linkdevice.LinkDeviceRepository;
import app.login.AuthSession;

/**
 * Accessors the rest of the app uses to reach dependencies.
 */
public interface AppComponent {
  AuthSession provideAuthSession();

  SplashMessageRepository provideSplashMessageRepository();

  PushTokenRepository providePushTokenRepository();

  KudosRepository provideKudosRepository();

  LinkDeviceRepository provideLinkDeviceRepository();

  DeviceInfoUploader provideDeviceInfoUploader();

  DeviceIdProvider provideDeviceIdProvider();

  LinkDeviceUseCase provideLinkDeviceUseCase();
}
