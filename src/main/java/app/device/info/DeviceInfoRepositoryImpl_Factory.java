package app.device.info;

import android.content.Context;

public final class DeviceInfoRepositoryImpl_Factory implements r.b.b {
    public final t.a.a<Context> contextProvider;


    public DeviceInfoRepositoryImpl_Factory(t.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call builds a new repository from the provided context.
     */
    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new DeviceInfoRepositoryImpl(context);
    }
}
