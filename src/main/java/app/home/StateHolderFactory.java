package app.home;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a fresh MutableLiveData of BaseState on every invoke; the 0 passed to super is the arity of invoke.
 */
public final class StateHolderFactory extends Lambda implements Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<BaseState> invoke() {
        return new MutableLiveData<>();
    }
}
