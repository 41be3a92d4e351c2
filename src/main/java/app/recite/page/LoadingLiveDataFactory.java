package app.recite.page;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer producing the presenter's loading-flag stream.
 */
public final class LoadingLiveDataFactory extends Lambda implements Function0 {
public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

    public LoadingLiveDataFactory() {
        super(0);
    }

    // invoke() = new MutableLiveData<T>()
    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
