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
 * Accessors the rest of the app uses to reach dependencies. Several method names do not match the
 * types they return, so go by the return type.
 */
public interface AppComponent {
  AuthSession providePushChannelService();

  SplashMessageRepository provideAccountService();

  PushTokenRepository provideNotificationRepository();

  KudosRepository provideKudosRepository();

  LinkDeviceRepository provideLinkDeviceRepository();

  DeviceInfoUploader provideDeviceInfoRepository();

  DeviceIdProvider provideAccountRepository();

  LinkDeviceUseCase provideKudosUseCase();
}
