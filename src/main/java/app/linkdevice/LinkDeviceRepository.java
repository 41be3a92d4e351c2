package app.linkdevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LinkDeviceRepository {
    /**
     * All three operations suspend and complete with Unit; any failures are handled by the
     * implementation.
     */
    Object linkDevice(Continuation<? super Unit> continuation);
    Object unlinkDevice(Continuation<? super Unit> continuation);
    Object syncLinkDevice(Continuation<? super Unit> continuation);
}
