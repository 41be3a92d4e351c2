package app.linkdevice

import com.lorvevia.funmurojaah.remote.DefaultResponse
import com.lorvevia.funmurojaah.user.link_device.UnlinkDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UnlinkDeviceService {
    /**
     * Like linking, returns Retrofit's Response, so an error status comes back as a value, not an
     * exception.
     */
    @POST("/unlink-device")
    suspend fun unlinkDevice(@Body request: UnlinkDeviceRequest): Response<DefaultResponse>
}
