package app.di.component;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.info.DeviceInfoUploader;
import app.di.AppComponent;
import app.device.link.LinkDeviceUseCase;
import app.linkdevice.LinkDeviceRepository;
import account.pushnotification.PushTokenRepository;
import app.di2.ActivityDepsFactory;
import app.di2.AppCreatedUseCase;
import app.di2.PushNotificationHelper;
import com.lorvevia.funmurojaah.app.AppFirebaseMessagingService;
import com.lorvevia.funmurojaah.app.FMApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the providers that feed AppCreatedUseCase. Field names do not always match what they hold;
 * reminderStoreProvider yields AppCreatedUseCase.
 */
public final class AppComponentImpl implements ModuleComponent {
    public Provider<LocalBroadcastManager> broadcastManagerProvider;
    public Provider<Context> contextProvider;
    public Provider<LinkDeviceRepository> dataSourceProvider;
    public Provider<String> languageProvider;
    public Provider<LinkDeviceUseCase> preferencesProvider;
    public Provider<PushNotificationHelper> pushHelperProvider;
    public Provider<PushTokenRepository> pushRepositoryProvider;
    public Provider<AppCreatedUseCase> reminderStoreProvider;
    public Provider<DeviceInfoUploader> settingsProvider;

    /**
     * Asks the AppComponent for the repository on every get(); nothing is kept here between calls.
     * The other nested providers follow the same pattern.
     */
    public static class DataSourceProvider implements Provider {
        public final AppComponent component;

        public DataSourceProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            LinkDeviceRepository linkDeviceRepository = this.component.provideLinkDeviceRepository();
            Preconditions.checkNotNull(linkDeviceRepository, "Cannot return null from a non-@Nullable component method");
            return linkDeviceRepository;
        }
    }

    public static class SettingsProvider implements Provider {
        public final AppComponent component;

        public SettingsProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            DeviceInfoUploader deviceInfoRepository = this.component.provideDeviceInfoRepository();
            Preconditions.checkNotNull(deviceInfoRepository, "Cannot return null from a non-@Nullable component method");
            return deviceInfoRepository;
        }
    }

    public static class PushRepositoryProvider implements Provider {
        public final AppComponent component;

        public PushRepositoryProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            PushTokenRepository pushTokenRepository = this.component.provideNotificationRepository();
            Preconditions.checkNotNull(pushTokenRepository, "Cannot return null from a non-@Nullable component method");
            return pushTokenRepository;
        }
    }

    public static class PreferencesProvider implements Provider {
        public final AppComponent component;

        public PreferencesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            LinkDeviceUseCase kudosUseCase = this.component.provideKudosUseCase();
            Preconditions.checkNotNull(kudosUseCase, "Cannot return null from a non-@Nullable component method");
            return kudosUseCase;
        }
    }

    /**
     * Order matters because each provider captures the ones built before it. The push repository
     * provider must exist before the helper provider, and the context provider before the
     * broadcast and language providers. All inputs must be assigned before the ActivityDepsFactory
     * line.
     */
    public AppComponentImpl(AppComponent appComponent, Context context, Builder builder) {
        PushRepositoryProvider pushRepositoryProvider2 = new PushRepositoryProvider(appComponent);
        this.pushRepositoryProvider = pushRepositoryProvider2;
        // The helper provider captures the local pushRepositoryProvider2, the same instance stored
        // in the field above.
        this.pushHelperProvider = DoubleCheck.provider(new PushNotificationHelperProvider(pushRepositoryProvider2));
        this.preferencesProvider = new PreferencesProvider(appComponent);
        this.settingsProvider = new SettingsProvider(appComponent);
        this.dataSourceProvider = new DataSourceProvider(appComponent);
        // The context is fixed at construction time, so every consumer gets this same Context.
        Provider<Context> instanceProvider = InstanceFactory.create(context);
        this.contextProvider = instanceProvider;
        this.broadcastManagerProvider = DoubleCheck.provider(new LocalBroadcastManagerProvider(instanceProvider));
        Provider<String> languageProvider2 = DoubleCheck.provider(new LanguageProvider(this.contextProvider));
        this.languageProvider = languageProvider2;
        // The argument order matches the ActivityDepsFactory constructor. Its parameters are
        // positional and several share no type check beyond their generic Provider type.
        this.reminderStoreProvider = DoubleCheck.provider(new ActivityDepsFactory(this.preferencesProvider, this.settingsProvider, this.dataSourceProvider, this.pushRepositoryProvider, this.broadcastManagerProvider, this.contextProvider, languageProvider2));
    }

    @Override
    public void inject(FMApplication application) {
        application.appCreatedUseCase = this.reminderStoreProvider.get();
    }

    @Override
    public void inject(AppFirebaseMessagingService service) {
        service.fcmTokenChangeUseCase = this.pushHelperProvider.get();
    }

    /**
     * Takes no part in the wiring; callers pass null.
     */
    public static final class Builder {
    }
}
