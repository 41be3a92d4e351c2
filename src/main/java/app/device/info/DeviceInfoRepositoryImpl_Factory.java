/*
 * Dagger factory that builds a new DeviceInfoRepositoryImpl on every get call, using the Context
 * its provider supplies at that moment.
 */
package app.device.info;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class DeviceInfoRepositoryImpl_Factory implements Factory {
    public final Provider<Context> contextProvider;


    public DeviceInfoRepositoryImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new DeviceInfoRepositoryImpl(context);
    }
}
