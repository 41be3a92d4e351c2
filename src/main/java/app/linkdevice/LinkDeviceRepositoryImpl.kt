package app.linkdevice

import app.callback.ErrorListener
import app.device.id.DeviceIdProvider
import app.login.AuthSession
import com.lorvevia.funmurojaah.user.link_device.LinkDeviceRequest
import com.lorvevia.funmurojaah.user.link_device.UnlinkDeviceRequest
import retrofit2.HttpException

class LinkDeviceRepositoryImpl(
    private val linkDeviceCache: LinkDeviceStore,
    private val linkDeviceService: LinkDeviceService,
    private val unlinkDeviceService: UnlinkDeviceService,
    private val authSession: AuthSession,
    private val deviceIdProvider: DeviceIdProvider,
    private val throwableRecorder: ErrorListener
) :
    LinkDeviceRepository {
    // Keeps the device link in step with the sign-in state.
    override suspend fun syncLinkDevice() {
        // The sign-in check runs before each branch, and after linking the method returns, so one
        // call makes at most one network request.
        if (authSession.isSignedIn() && !linkDeviceCache.isLinked()) {
            linkDevice()
            return
        }
        // Signed out but still marked linked: the device link is removed. Other combinations
        // already match and do nothing.
        if (!authSession.isSignedIn() && linkDeviceCache.isLinked()) {
            unlinkDevice()
        }
    }

    override suspend fun unlinkDevice() {
        try {
            val request = UnlinkDeviceRequest(
                deviceId = deviceIdProvider.getDeviceId()
            )
            val response = unlinkDeviceService.unlinkDevice(request)

            // The linked flag is cleared only when response.isSuccessful is true. Otherwise it stays set,
            // and the next linkOrUnlink call tries again.
            if (response.isSuccessful) {
                linkDeviceCache.setLinked(isLinked = false)
            } else {
                throwableRecorder.onError(HttpException(response))
            }
        } catch (t: Throwable) {
            throwableRecorder.onError(t)
        }
    }

    override suspend fun linkDevice() {
        try {
            // With no ID token the method returns quietly: nothing is recorded and the flag stays
            // unset, so a later call retries.
            val token: String = authSession.fetchIdToken() ?: return
            val request = LinkDeviceRequest(
                firebaseToken = token,
                deviceId = deviceIdProvider.getDeviceId()
            )
            val response = linkDeviceService.linkDevice(request)
            when {
                // The flag is set only when response.isSuccessful is true. Any other response is recorded,
                // and linking is tried again on the next call.
                response.isSuccessful -> linkDeviceCache.setLinked(isLinked = true)
                else -> throwableRecorder.onError(HttpException(response))
            }
        } catch (t: Throwable) {
            throwableRecorder.onError(t)
        }
    }
}
