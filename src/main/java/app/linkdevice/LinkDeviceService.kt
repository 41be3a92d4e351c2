package app.linkdevice

import com.lorvevia.funmurojaah.remote.DefaultResponse
import com.lorvevia.funmurojaah.user.link_device.LinkDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LinkDeviceService {
    /**
     * Returns Retrofit's Response, so a non-2xx status arrives as a value rather than an
     * exception.
     */
    @POST("/link-device")
    suspend fun linkDevice(@Body request: LinkDeviceRequest): Response<DefaultResponse>
}
