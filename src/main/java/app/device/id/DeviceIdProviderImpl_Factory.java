/*
 * Dagger factory that creates a new DeviceIdProviderImpl on each get call from the Context
 * provider's current value.
 */
package app.device.id;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class DeviceIdProviderImpl_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public DeviceIdProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public Object get() {
        // The Context is fetched on each call, not cached.
        Context context = contextProvider.get();
        return new DeviceIdProviderImpl(context);
    }
}
