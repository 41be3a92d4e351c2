/*
 * Creates a fresh, empty MutableLiveData when invoked. SettingsStateHolder passes the shared
 * INSTANCE to LazyKt.lazy for its userTokenHolder.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderInitializer extends Lambda implements Function0 {
    public static final StateHolderInitializer INSTANCE = new StateHolderInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public StateHolderInitializer() {
        super(0);
    }
}
