package app.linkdevice;

import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;
import app.login.AuthSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves every dependency on each get() and passes them in constructor order.
 */
public final class LinkDeviceRepositoryFactory implements Factory {
    public final Provider<LinkDeviceStore> linkDeviceStoreProvider;
    public final Provider<LinkDeviceService> linkDeviceApiProvider;
    public final Provider<UnlinkDeviceService> unlinkDeviceApiProvider;
    public final Provider<AuthSession> authSessionProvider;
    /**
     * The field name differs from its type, but it supplies the DeviceIdProvider.
     */
    public final Provider<DeviceIdProvider> tokenProvider;
    /**
     * The field name differs from its type, but it supplies the ErrorListener.
     */
    public final Provider<ErrorListener> analyticsProvider;

    @Override
    public Object get() {
        LinkDeviceStore linkDeviceStore = linkDeviceStoreProvider.get();
        LinkDeviceService linkDeviceApi = linkDeviceApiProvider.get();
        UnlinkDeviceService unlinkDeviceApi = unlinkDeviceApiProvider.get();
        AuthSession authSession = authSessionProvider.get();
        DeviceIdProvider deviceIdProvider = tokenProvider.get();
        ErrorListener errorListener = analyticsProvider.get();
        // Argument order must match the LinkDeviceRepositoryImpl constructor; swapping two entries
        // of the same type would compile unnoticed.
        return new LinkDeviceRepositoryImpl(
                linkDeviceStore,
                linkDeviceApi,
                unlinkDeviceApi,
                authSession,
                deviceIdProvider,
                errorListener
        );
    }

    public LinkDeviceRepositoryFactory(
            Provider<LinkDeviceStore> linkDeviceStoreProvider,
            Provider<LinkDeviceService> linkDeviceApiProvider,
            Provider<UnlinkDeviceService> unlinkDeviceApiProvider,
            Provider<AuthSession> authSessionProvider,
            Provider<DeviceIdProvider> tokenProvider,
            Provider<ErrorListener> analyticsProvider) {
        this.linkDeviceStoreProvider = linkDeviceStoreProvider;
        this.linkDeviceApiProvider = linkDeviceApiProvider;
        this.unlinkDeviceApiProvider = unlinkDeviceApiProvider;
        this.authSessionProvider = authSessionProvider;
        this.tokenProvider = tokenProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
