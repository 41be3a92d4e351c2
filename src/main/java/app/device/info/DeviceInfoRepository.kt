/*
 * Records saved device info; DeviceInfoSyncer passes the app version as key.
 */
package app.device.info

interface DeviceInfoRepository {
    suspend fun saveDeviceInfo(deviceInfo: String?)
    suspend fun isDeviceInfoSaved(deviceInfo: String?): Boolean
}
