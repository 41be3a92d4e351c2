/*
 * Each invoke returns a new MutableLiveData with no value set. RecitePresenter wraps the shared
 * INSTANCE in LazyKt.lazy, so the stream is created on the first getFinishLiveData call.
 */
package app.recite.page;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer producing the presenter's finish-signal stream.
 */
public final class FinishLiveDataFactory extends Lambda implements Function0 {
public static final FinishLiveDataFactory INSTANCE = new FinishLiveDataFactory();

    public FinishLiveDataFactory() {
        super(0);
    }

    // invoke() = new MutableLiveData<T>()
    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
