/*
 * Supplies the history list live data for HistoryViewModel's lazy property; the holder is created
 * on first access and starts with no value set.
 */
package app.recite.history;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryLiveDataFactory extends Lambda implements Function0 {
    public static final HistoryLiveDataFactory INSTANCE = new HistoryLiveDataFactory();

    public HistoryLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

}
