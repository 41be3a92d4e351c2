package app.device.info;

import com.lorvevia.funmurojaah.remote.DefaultResponse;
import com.lorvevia.funmurojaah.user.device_info.DeviceInfoData;

import l.w.d;

import y.c0;
import y.i0.l_2;

public interface DeviceInfoApi {

    /**
     * Sends deviceInfoData to /device-info; the result is c0 wrapping DefaultResponse.
     */
    @l_2("/device-info")
    Object postDeviceInfo(@y.i0.a DeviceInfoData deviceInfoData, d<? super c0<DefaultResponse>> continuation);
}
