/*
 * Kotlin lazy initializer for the empty MutableLiveData behind the view model's continue position.
 */
package app.recite.list;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueLiveDataFactory extends Lambda implements Function0 {
    public static final ContinueLiveDataFactory INSTANCE = new ContinueLiveDataFactory();

    public ContinueLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each invoke makes a fresh, valueless MutableLiveData.
        return new MutableLiveData();
    }
}
