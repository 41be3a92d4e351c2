/*
 * Dagger Factory that builds a new SharedPrefsPushTokenStore from the injected Context on every
 * get() call, resolving the Context only at that point.
 */
package account.pushnotification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsPushTokenStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new SharedPrefsPushTokenStore(context);
    }

    public SharedPrefsPushTokenStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
