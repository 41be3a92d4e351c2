/*
 * Serializable phone description holding model, manufacturer and operating system strings.
 */
package com.lorvevia.funmurojaah.user.device_info

import kotlinx.serialization.Serializable

@Serializable
data class PhoneInfo constructor(val model: String, val manufacturer: String, val os: String)
