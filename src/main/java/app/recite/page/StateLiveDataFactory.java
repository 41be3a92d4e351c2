package app.recite.page;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the presenter's state stream: each invoke returns a new MutableLiveData
 * with no value, run once per presenter through LazyKt.lazy.
 */
public final class StateLiveDataFactory extends Lambda implements Function0 {
public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    // invoke() = new MutableLiveData<T>()
    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
