/*
 * Dagger factory that assembles a DeviceInfoSyncer from five providers, one for each constructor
 * argument. Each get call asks every provider again, so whether the injected objects are shared
 * depends on how those providers are bound.
 */
package app.device.info;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;

public final class DeviceInfoSyncer_Factory implements Factory {
    public final Provider<DeviceInfoRepository> repositoryProvider;
    public final Provider<DeviceInfoService> apiProvider;
    public final Provider<DeviceIdProvider> deviceIdProvider;
    public final Provider<ErrorListener> errorListenerProvider;
    /**
     * Supplies the plain string that becomes the syncer's last constructor argument.
     */
    public final Provider<String> stringProvider;

    public DeviceInfoSyncer_Factory(Provider<DeviceInfoRepository> repositoryProvider, Provider<DeviceInfoService> apiProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<ErrorListener> errorListenerProvider, Provider<String> stringProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.errorListenerProvider = errorListenerProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public Object get() {
        // Values are read in constructor order and passed by position to DeviceInfoSyncer.
        DeviceInfoRepository repository = repositoryProvider.get();
        DeviceInfoService api = apiProvider.get();
        DeviceIdProvider deviceId = deviceIdProvider.get();
        ErrorListener errorListener = errorListenerProvider.get();
        String appVersion = stringProvider.get();
        return new DeviceInfoSyncer(repository, api, deviceId, errorListener, appVersion);
    }
}
