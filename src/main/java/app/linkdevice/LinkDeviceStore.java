package app.linkdevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LinkDeviceStore {
    /**
     * Persists whether this device is linked; both calls follow the suspend-function calling
     * convention.
     */
    Object setLinked(boolean linked, Continuation<? super Unit> continuation);
    Object isLinked(Continuation<? super Boolean> continuation);
}
