/*
 * Supplies a new, empty MutableLiveData each time it is invoked; HistoryViewModel gives the shared
 * INSTANCE to a lazy delegate to build its history-list LiveData.
 */
package app.history;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ResultFlowFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ResultFlowFactory INSTANCE = new ResultFlowFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public ResultFlowFactory() {
        super(0);
    }
}
