/*
 * Kotlin lazy initializer for the empty MutableLiveData behind the view model's item list.
 */
package app.recite.list;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurahListLiveDataFactory extends Lambda implements Function0 {
    public static final SurahListLiveDataFactory INSTANCE = new SurahListLiveDataFactory();

    public SurahListLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each invoke returns a new MutableLiveData with no value set.
        return new MutableLiveData();
    }
}
