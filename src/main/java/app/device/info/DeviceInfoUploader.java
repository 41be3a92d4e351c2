package app.device.info;

import l.r_2;
import l.w.d;

/**
 * Sends the given device info; completes with r_2 when finished.
 */
public interface DeviceInfoUploader {

    Object sendDeviceInfo(String deviceInfo, d<? super r_2> continuation);

}
