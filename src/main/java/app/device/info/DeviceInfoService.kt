package app.device.info

import com.lorvevia.funmurojaah.remote.DefaultResponse
import com.lorvevia.funmurojaah.user.device_info.DeviceInfoData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A non-2xx reply comes back as an unsuccessful Response rather than an exception; network
 * failures still throw.
 */
interface DeviceInfoService {
    /**
     * Sends deviceInfoData to /device-info; the result is a Response wrapping DefaultResponse.
     */
    @POST("/device-info")
    suspend fun postDeviceInfo(@Body deviceInfoData: DeviceInfoData): Response<DefaultResponse>
}
