/*
 * Suspending link, unlink and sync operations for this device's link.
 */
package app.linkdevice

interface LinkDeviceRepository {
    suspend fun linkDevice()
    suspend fun unlinkDevice()
    suspend fun syncLinkDevice()
}
