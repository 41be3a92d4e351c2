package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the splash loading holder; each invocation returns a new, empty holder.
 */
public final class LoadingStateInitializer extends Lambda implements Function0 {
    public static final LoadingStateInitializer INSTANCE = new LoadingStateInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LoadingStateInitializer() {
        super(0);
    }
}
