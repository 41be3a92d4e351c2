package app.di2;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.info.DeviceInfoUploader;
import app.device.link.LinkDeviceUseCase;
import app.linkdevice.LinkDeviceRepository;
import account.pushnotification.PushTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppCreatedUseCase on each get(). Field names do not match the types they hold, so
 * go by the type when wiring them.
 */
public final class ActivityDepsFactory implements Factory {
    public final Provider<Context> context;
    public final Provider<LinkDeviceRepository> dataSource;
    public final Provider<String> languageProvider;
    public final Provider<LinkDeviceUseCase> preferences;
    public final Provider<PushTokenRepository> pushNotificationRepository;
    public final Provider<LocalBroadcastManager> reminderStore;
    public final Provider<DeviceInfoUploader> settings;

    @Override
    public Object get() {
        // Arguments are positional and must follow the AppCreatedUseCase constructor's parameter
        // order. That order differs from this factory's field order.
        return new AppCreatedUseCase(this.preferences.get(), this.settings.get(), this.dataSource.get(), this.pushNotificationRepository.get(), this.reminderStore.get(), this.context.get(), this.languageProvider.get());
    }

    public ActivityDepsFactory(Provider<LinkDeviceUseCase> preferences, Provider<DeviceInfoUploader> settings,
            Provider<LinkDeviceRepository> dataSource, Provider<PushTokenRepository> pushNotificationRepository,
            Provider<LocalBroadcastManager> reminderStore, Provider<Context> context,
            Provider<String> languageProvider) {
        this.preferences = preferences;
        this.settings = settings;
        this.dataSource = dataSource;
        this.pushNotificationRepository = pushNotificationRepository;
        this.reminderStore = reminderStore;
        this.context = context;
        this.languageProvider = languageProvider;
    }
}
