/*
 * Returns a new, empty MutableLiveData on each invoke. SplashViewModel passes the shared INSTANCE
 * to the lazy delegate behind getLocaleState.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocaleStateInitializer extends Lambda implements Function0 {
    public static final LocaleStateInitializer INSTANCE = new LocaleStateInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LocaleStateInitializer() {
        super(0);
    }
}
