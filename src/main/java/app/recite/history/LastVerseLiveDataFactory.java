package app.recite.history;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the last-verse live data on first access; it starts with no value set.
 */
public final class LastVerseLiveDataFactory extends Lambda implements Function0 {
    /**
     * invoke keeps no state, so one shared instance still gives each caller its own live data.
     */
    public static final LastVerseLiveDataFactory INSTANCE = new LastVerseLiveDataFactory();

    public LastVerseLiveDataFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

}
