/*
 * Returns a new, empty MutableLiveData on every invoke. SettingsViewModel passes the shared
 * INSTANCE to the lazy delegate behind getSignalLiveData.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignalLiveDataInitializer extends Lambda implements Function0 {
    public static final SignalLiveDataInitializer INSTANCE = new SignalLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public SignalLiveDataInitializer() {
        super(0);
    }
}
