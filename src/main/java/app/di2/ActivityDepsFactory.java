package app.di2;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.client.core.account.deviceinfo.DeviceInfoRepository;
import app.client.core.account.kudos.KudosUseCase;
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
    public final Provider<KudosUseCase> preferences;
    public final Provider<PushTokenRepository> pushNotificationRepository;
    public final Provider<LocalBroadcastManager> reminderStore;
    public final Provider<DeviceInfoRepository> settings;

    @Override
    public Object get() {
        // Arguments are positional and must follow the AppCreatedUseCase constructor's parameter
        // order. That order differs from this factory's field order.
        return new AppCreatedUseCase(this.preferences.get(), this.settings.get(), this.dataSource.get(), this.pushNotificationRepository.get(), this.reminderStore.get(), this.context.get(), this.languageProvider.get());
    }

    public ActivityDepsFactory(Provider<KudosUseCase> preferences, Provider<DeviceInfoRepository> settings,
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
