/*
 * Produces a new, empty MutableLiveData on each invoke. SplashViewModel passes the shared INSTANCE
 * to the lazy delegate behind getMessageState.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageStateInitializer extends Lambda implements Function0 {
    public static final MessageStateInitializer INSTANCE = new MessageStateInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public MessageStateInitializer() {
        super(0);
    }
}
