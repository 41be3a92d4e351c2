package app.device.id;

import android.content.Context;

public final class DeviceIdProviderImpl_Factory implements r.b.b {
    public final t.a.a<Context> contextProvider;

    public DeviceIdProviderImpl_Factory(t.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    /**
     * Each call builds a new provider from the current context.
     */
    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new DeviceIdProviderImpl(context);
    }
}
