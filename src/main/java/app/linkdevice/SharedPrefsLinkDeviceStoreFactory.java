/*
 * Dagger Factory that creates a new SharedPrefsLinkDeviceStore from the provided Context each time
 * get() is called, resolving the Context only then.
 */
package app.linkdevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsLinkDeviceStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new SharedPrefsLinkDeviceStore(context);
    }

    public SharedPrefsLinkDeviceStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
