/*
 * Suspending get and set of whether this device is linked.
 */
package app.linkdevice

interface LinkDeviceStore {
    suspend fun setLinked(isLinked: Boolean)
    suspend fun isLinked(): Boolean
}
