/*
 * Builds a PushNotificationRepository for Dagger from four injected providers: the token store,
 * the push notification service, the device ID provider and the error listener. The providers are
 * only stored at construction and are not queried until get() runs.
 */
package account.pushnotification;

import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenRepositoryFactory implements Factory {
    public final Provider<PushTokenStore> pushTokenStoreProvider;
    public final Provider<PushNotificationService> pushTokenApiProvider;
    public final Provider<DeviceIdProvider> deviceIdProviderProvider;
    public final Provider<ErrorListener> loggerProvider;

    /**
     * Each call asks every provider once, in field order, and returns a new repository; whether
     * the dependencies themselves are shared depends on how each Provider is bound.
     */
    @Override
    public Object get() {
        PushTokenStore store = pushTokenStoreProvider.get();
        PushNotificationService api = pushTokenApiProvider.get();
        DeviceIdProvider deviceIdProvider = deviceIdProviderProvider.get();
        ErrorListener logger = loggerProvider.get();
        return new PushNotificationRepository(store, api, deviceIdProvider, logger);
    }

    public PushTokenRepositoryFactory(
            Provider<PushTokenStore> pushTokenStoreProvider,
            Provider<PushNotificationService> pushTokenApiProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<ErrorListener> loggerProvider) {
        this.pushTokenStoreProvider = pushTokenStoreProvider;
        this.pushTokenApiProvider = pushTokenApiProvider;
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        this.loggerProvider = loggerProvider;
    }
}
