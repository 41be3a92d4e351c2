/*
 * Creates a new, empty MutableLiveData on each invoke. SplashViewModel passes the shared INSTANCE
 * to the lazy delegate behind getDestinationState.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DestinationStateInitializer extends Lambda implements Function0 {
    public static final DestinationStateInitializer INSTANCE = new DestinationStateInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public DestinationStateInitializer() {
        super(0);
    }
}
