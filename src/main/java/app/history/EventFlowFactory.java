/*
 * Supplies a new, empty MutableLiveData each time it is invoked; HistoryViewModel gives the shared
 * INSTANCE to a lazy delegate to build its event LiveData.
 */
package app.history;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class EventFlowFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EventFlowFactory INSTANCE = new EventFlowFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public EventFlowFactory() {
        super(0);
    }
}
