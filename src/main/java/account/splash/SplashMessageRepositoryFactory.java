/*
 * Dagger Factory that supplies a SplashRepository built from a Context, the splash message service
 * and an error listener. The providers are kept at construction and queried only inside get().
 */
package account.splash;

import android.content.Context;

import app.callback.ErrorListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashMessageRepositoryFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SplashMessageService> splashMessageApiProvider;
    public final Provider<ErrorListener> loggerProvider;

    /**
     * Each call resolves all three providers and constructs a fresh SplashRepository, passing the
     * error listener in as its logger argument.
     */
    @Override
    public Object get() {
        Context context = contextProvider.get();
        SplashMessageService splashMessageApi = splashMessageApiProvider.get();
        ErrorListener errorListener = loggerProvider.get();
        return new SplashRepository(context, splashMessageApi, errorListener);
    }

    public SplashMessageRepositoryFactory(
            Provider<Context> contextProvider,
            Provider<SplashMessageService> splashMessageApiProvider,
            Provider<ErrorListener> loggerProvider) {
        this.contextProvider = contextProvider;
        this.splashMessageApiProvider = splashMessageApiProvider;
        this.loggerProvider = loggerProvider;
    }
}
