/*
 * Produces a new, empty MutableLiveData on each invoke. SettingsViewModel passes the shared
 * INSTANCE to the lazy delegate behind getStateLiveData.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateLiveDataInitializer extends Lambda implements Function0 {
    public static final StateLiveDataInitializer INSTANCE = new StateLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public StateLiveDataInitializer() {
        super(0);
    }
}
