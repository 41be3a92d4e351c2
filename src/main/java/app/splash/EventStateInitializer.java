package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the splash event holder; each invocation returns a new, empty holder.
 */
public final class EventStateInitializer extends Lambda implements Function0 {
    public static final EventStateInitializer INSTANCE = new EventStateInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public EventStateInitializer() {
        super(0);
    }
}
