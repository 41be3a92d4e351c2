/*
 * Lazy initializer for the presenter's event stream: each invoke returns a new, empty
 * MutableLiveData, and LazyKt.lazy runs it once per presenter.
 */
package app.recite.page;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventLiveDataFactory extends Lambda implements Function0 {
public static final EventLiveDataFactory INSTANCE = new EventLiveDataFactory();

    public EventLiveDataFactory() {
        super(0);
    }

    // invoke() = new MutableLiveData<T>()
    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
