/*
 * Serializable request body carrying only the device id to unlink.
 */
package com.lorvevia.funmurojaah.user.link_device

import kotlinx.serialization.Serializable

@Serializable
data class UnlinkDeviceRequest(val deviceId: String)
