/*
 * Serializable request body pairing a Firebase token with a device id.
 */
package com.lorvevia.funmurojaah.user.link_device

import kotlinx.serialization.Serializable

@Serializable
data class LinkDeviceRequest(val firebaseToken: String, val deviceId: String)
