package app.device.link;

import l.r_2;
import l.w.d;

/**
 * Suspending link and unlink actions that both complete with r_2.
 */
public interface LinkDeviceUseCase {

    Object linkDevice(d<? super r_2> continuation);

    Object unlinkDevice(d<? super r_2> continuation);
}
