package app.device.info

/**
 * Sends this device's info with the given language; completes with Unit when finished.
 */
interface DeviceInfoUploader {
    /**
     * DeviceInfoSyncer sends language as the platform language.
     */
    suspend fun sendDeviceInfo(language: String)
}
