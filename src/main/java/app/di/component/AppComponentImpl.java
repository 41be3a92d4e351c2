/*
 * Builds the app-level dependency graph on top of an AppComponent and uses it to fill fields of
 * the application and the messaging service. The constructor turns component methods into Provider
 * objects through small adapter classes, wraps the given context, and chains them into an
 * AppCreatedUseCaseFactory. Providers wrapped in DoubleCheck compute their value once per instance
 * of this class and return the cached object afterwards. The plain adapters call back into the
 * AppComponent on every get.
 */
package app.di.component;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.info.DeviceInfoUploader;
import app.di.AppComponent;
import app.device.link.LinkDeviceUseCase;
import app.linkdevice.LinkDeviceRepository;
import account.pushnotification.PushTokenRepository;
import com.lorvevia.funmurojaah.app.AppCreatedUseCaseFactory;
import com.lorvevia.funmurojaah.app.AppCreatedUseCase;
import com.lorvevia.funmurojaah.app.PushNotificationHelper;
import com.lorvevia.funmurojaah.app.AppFirebaseMessagingService;
import com.lorvevia.funmurojaah.app.FMApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the providers that feed AppCreatedUseCase.
 */
public final class AppComponentImpl implements ModuleComponent {
    /**
     * Cached through DoubleCheck, so every consumer in this graph shares one LocalBroadcastManager
     * per component instance.
     */
    public Provider<LocalBroadcastManager> broadcastManagerProvider;
    public Provider<Context> contextProvider;
    public Provider<LinkDeviceRepository> linkDeviceRepositoryProvider;
    /**
     * Holds the language string read from resources; it is cached after the first read, so it
     * keeps the value resolved at that moment.
     */
    public Provider<String> languageProvider;
    /**
     * Not wrapped in DoubleCheck, so each get calls provideLinkDeviceUseCase on the account
     * component again.
     */
    public Provider<LinkDeviceUseCase> linkDeviceUseCaseProvider;
    public Provider<PushNotificationHelper> pushHelperProvider;
    public Provider<PushTokenRepository> pushRepositoryProvider;
    /**
     * DoubleCheck makes the first get build the use case and every later get return that same
     * object, even though AppCreatedUseCaseFactory itself builds a new one per call.
     */
    public Provider<AppCreatedUseCase> appCreatedUseCaseProvider;
    public Provider<DeviceInfoUploader> deviceInfoUploaderProvider;

    /**
     * Adapts the account component's provideLinkDeviceRepository method to the Provider interface
     * so it can be handed to factories; the three classes below follow the same shape for other
     * component methods.
     */
    public static class LinkDeviceRepositoryProvider implements Provider {
        public final AppComponent component;

        public LinkDeviceRepositoryProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            LinkDeviceRepository linkDeviceRepository = this.component.provideLinkDeviceRepository();
            // Throws NullPointerException with this message if the component returns null, instead
            // of letting null reach the use case constructor.
            Preconditions.checkNotNull(linkDeviceRepository, "Cannot return null from a non-@Nullable component method");
            return linkDeviceRepository;
        }
    }

    public static class DeviceInfoUploaderProvider implements Provider {
        public final AppComponent component;

        public DeviceInfoUploaderProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            DeviceInfoUploader deviceInfoUploader = this.component.provideDeviceInfoUploader();
            Preconditions.checkNotNull(deviceInfoUploader, "Cannot return null from a non-@Nullable component method");
            return deviceInfoUploader;
        }
    }

    public static class PushRepositoryProvider implements Provider {
        public final AppComponent component;

        public PushRepositoryProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            PushTokenRepository pushTokenRepository = this.component.providePushTokenRepository();
            Preconditions.checkNotNull(pushTokenRepository, "Cannot return null from a non-@Nullable component method");
            return pushTokenRepository;
        }
    }

    public static class LinkDeviceUseCaseProvider implements Provider {
        public final AppComponent component;

        public LinkDeviceUseCaseProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Object get() {
            LinkDeviceUseCase linkDeviceUseCase = this.component.provideLinkDeviceUseCase();
            Preconditions.checkNotNull(linkDeviceUseCase, "Cannot return null from a non-@Nullable component method");
            return linkDeviceUseCase;
        }
    }

    /**
     * Order matters because each provider captures the ones built before it. The push repository
     * provider must exist before the helper provider, and the context provider before the
     * broadcast and language providers. All inputs must be assigned before the AppCreatedUseCaseFactory
     * line.
     */
    public AppComponentImpl(AppComponent appComponent, Context context, Builder builder) {
        PushRepositoryProvider pushRepositoryProvider = new PushRepositoryProvider(appComponent);
        this.pushRepositoryProvider = pushRepositoryProvider;
        // The helper provider captures the local pushRepositoryProvider, the same instance stored
        // in the field above.
        this.pushHelperProvider = DoubleCheck.provider(new PushNotificationHelperProvider(pushRepositoryProvider));
        this.linkDeviceUseCaseProvider = new LinkDeviceUseCaseProvider(appComponent);
        this.deviceInfoUploaderProvider = new DeviceInfoUploaderProvider(appComponent);
        this.linkDeviceRepositoryProvider = new LinkDeviceRepositoryProvider(appComponent);
        // InstanceFactory returns this same context object on every get; ComponentHolder passes
        // the application context here.
        Provider<Context> instanceProvider = InstanceFactory.create(context);
        this.contextProvider = instanceProvider;
        this.broadcastManagerProvider = DoubleCheck.provider(new LocalBroadcastManagerProvider(instanceProvider));
        // The local is passed to the factory below instead of the field; both refer to the same
        // cached provider.
        Provider<String> languageProvider = DoubleCheck.provider(new LanguageProvider(this.contextProvider));
        this.languageProvider = languageProvider;
        // The argument order matches the AppCreatedUseCaseFactory constructor. Its parameters are
        // positional and several share no type check beyond their generic Provider type.
        this.appCreatedUseCaseProvider = DoubleCheck.provider(new AppCreatedUseCaseFactory(this.linkDeviceUseCaseProvider, this.deviceInfoUploaderProvider, this.linkDeviceRepositoryProvider, this.pushRepositoryProvider, this.broadcastManagerProvider, this.contextProvider, languageProvider));
    }

    @Override
    public void inject(FMApplication application) {
        // Because the provider is memoized, injecting the application more than once still assigns
        // the same AppCreatedUseCase.
        application.appCreatedUseCase = this.appCreatedUseCaseProvider.get();
    }

    @Override
    public void inject(AppFirebaseMessagingService service) {
        // The memoized helper is shared by every service instance injected from this component,
        // all backed by the one PushTokenRepository fetched on the first get.
        service.fcmTokenChangeUseCase = this.pushHelperProvider.get();
    }

    /**
     * Takes no part in the wiring; callers pass null.
     */
    public static final class Builder {
    }
}
