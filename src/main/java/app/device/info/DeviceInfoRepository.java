package app.device.info;

import l.r_2;
import l.w.d;

/**
 * Saves device info and checks whether given info matches the saved one.
 */
public interface DeviceInfoRepository {

    Object saveDeviceInfo(String deviceInfo, d<? super r_2> continuation);

    Object isDeviceInfoSaved(String deviceInfo, d<? super Boolean> continuation);
}
