package app.device.info;

import app.callback.ErrorListener;
import app.device.id.DeviceIdProvider;

public final class DeviceInfoSyncer_Factory implements r.b.b {
    public final t.a.a<DeviceInfoRepository> repositoryProvider;
    public final t.a.a<DeviceInfoApi> apiProvider;
    public final t.a.a<DeviceIdProvider> deviceIdProvider;
    public final t.a.a<ErrorListener> errorListenerProvider;
    public final t.a.a<String> stringProvider;

    public DeviceInfoSyncer_Factory(t.a.a<DeviceInfoRepository> repositoryProvider, t.a.a<DeviceInfoApi> apiProvider, t.a.a<DeviceIdProvider> deviceIdProvider, t.a.a<ErrorListener> errorListenerProvider, t.a.a<String> stringProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.errorListenerProvider = errorListenerProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Each call reads every provider again and builds a new DeviceInfoSyncer with those
     * dependencies.
     */
    @Override
    public Object get() {
        DeviceInfoRepository repository = repositoryProvider.get();
        DeviceInfoApi api = apiProvider.get();
        DeviceIdProvider deviceId = deviceIdProvider.get();
        ErrorListener errorListener = errorListenerProvider.get();
        // The String binding fills the constructor's last slot, held here as appVersion; a
        // different string bound there ends up in that slot.
        String appVersion = stringProvider.get();
        return new DeviceInfoSyncer(repository, api, deviceId, errorListener, appVersion);
    }
}
