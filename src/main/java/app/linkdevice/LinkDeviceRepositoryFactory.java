/*
 * Dagger Factory for the device-linking repository. It gathers six dependencies: the local link
 * store, separate link and unlink services, the signed-in session, the device ID provider and an
 * error listener. It hands all of them to LinkDeviceRepositoryImpl. Nothing is resolved until
 * get(), so creating the factory does nothing beyond storing the providers.
 */
package app.linkdevice;

import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;
import app.login.AuthSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkDeviceRepositoryFactory implements Factory {
    public final Provider<LinkDeviceStore> linkDeviceStoreProvider;
    public final Provider<LinkDeviceService> linkDeviceApiProvider;
    public final Provider<UnlinkDeviceService> unlinkDeviceApiProvider;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<DeviceIdProvider> deviceIdProviderProvider;
    public final Provider<ErrorListener> errorListenerProvider;

    /**
     * Every call resolves each provider once and creates a new LinkDeviceRepositoryImpl, so two
     * get() calls yield two separate repositories unless the surrounding component caches the
     * result.
     */
    @Override
    public Object get() {
        LinkDeviceStore linkDeviceStore = linkDeviceStoreProvider.get();
        LinkDeviceService linkDeviceApi = linkDeviceApiProvider.get();
        UnlinkDeviceService unlinkDeviceApi = unlinkDeviceApiProvider.get();
        AuthSession authSession = authSessionProvider.get();
        DeviceIdProvider deviceIdProvider = deviceIdProviderProvider.get();
        ErrorListener errorListener = errorListenerProvider.get();
        return new LinkDeviceRepositoryImpl(
                linkDeviceStore,
                linkDeviceApi,
                unlinkDeviceApi,
                authSession,
                deviceIdProvider,
                errorListener
        );
    }

    /**
     * Only stores the providers; each must be non-null, because get() calls every one of them
     * without checks.
     */
    public LinkDeviceRepositoryFactory(
            Provider<LinkDeviceStore> linkDeviceStoreProvider,
            Provider<LinkDeviceService> linkDeviceApiProvider,
            Provider<UnlinkDeviceService> unlinkDeviceApiProvider,
            Provider<AuthSession> authSessionProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<ErrorListener> errorListenerProvider) {
        this.linkDeviceStoreProvider = linkDeviceStoreProvider;
        this.linkDeviceApiProvider = linkDeviceApiProvider;
        this.unlinkDeviceApiProvider = unlinkDeviceApiProvider;
        this.authSessionProvider = authSessionProvider;
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        this.errorListenerProvider = errorListenerProvider;
    }
}
