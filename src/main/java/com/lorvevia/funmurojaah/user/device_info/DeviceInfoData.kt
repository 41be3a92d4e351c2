/*
 * Serializable device record pairing an id with phone and platform details.
 */
package com.lorvevia.funmurojaah.user.device_info

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfoData constructor(val deviceId: String, val phoneInfo: PhoneInfo, val platformInfo: PlatformInfo)
