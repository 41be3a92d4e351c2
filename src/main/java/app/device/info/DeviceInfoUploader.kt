package app.device.info

/**
 * Sends the given device info; completes with Unit when finished.
 */
interface DeviceInfoUploader {
    suspend fun sendDeviceInfo(deviceInfo: String)
}
