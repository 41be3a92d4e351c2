package app.di.component;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.client.core.account.deviceinfo.DeviceInfoRepository;
import app.di.AppComponent;
import app.client.core.account.kudos.KudosUseCase;
import app.linkdevice.LinkDeviceRepository;
import account.pushnotification.PushTokenRepository;
import app.di2.ActivityDepsFactory;
import app.di2.AppCreatedUseCase;
import app.di2.PushNotificationHelper;

import dagger.internal.InstanceFactory;

import h.d.a.c.e0.h_2;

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
    public Provider<KudosUseCase> preferencesProvider;
    public Provider<PushNotificationHelper> pushHelperProvider;
    public Provider<PushTokenRepository> pushRepositoryProvider;
    public Provider<AppCreatedUseCase> reminderStoreProvider;
    public Provider<DeviceInfoRepository> settingsProvider;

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
            h_2.e0(linkDeviceRepository, "Cannot return null from a non-@Nullable component method");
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
            DeviceInfoRepository deviceInfoRepository = this.component.provideDeviceInfoRepository();
            h_2.e0(deviceInfoRepository, "Cannot return null from a non-@Nullable component method");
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
            h_2.e0(pushTokenRepository, "Cannot return null from a non-@Nullable component method");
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
            KudosUseCase kudosUseCase = this.component.provideKudosUseCase();
            h_2.e0(kudosUseCase, "Cannot return null from a non-@Nullable component method");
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
        this.pushHelperProvider = r.b.a.a(new PushNotificationHelperProvider(pushRepositoryProvider2));
        this.preferencesProvider = new PreferencesProvider(appComponent);
        this.settingsProvider = new SettingsProvider(appComponent);
        this.dataSourceProvider = new DataSourceProvider(appComponent);
        // The context is fixed at construction time, so every consumer gets this same Context.
        Provider<Context> instanceProvider = InstanceFactory.create(context);
        this.contextProvider = instanceProvider;
        this.broadcastManagerProvider = r.b.a.a(new LocalBroadcastManagerProvider(instanceProvider));
        Provider<String> languageProvider2 = r.b.a.a(new LanguageProvider(this.contextProvider));
        this.languageProvider = languageProvider2;
        // The argument order matches the ActivityDepsFactory constructor. Its parameters are
        // positional and several share no type check beyond their generic Provider type.
        this.reminderStoreProvider = r.b.a.a(new ActivityDepsFactory(this.preferencesProvider, this.settingsProvider, this.dataSourceProvider, this.pushRepositoryProvider, this.broadcastManagerProvider, this.contextProvider, languageProvider2));
    }
}
