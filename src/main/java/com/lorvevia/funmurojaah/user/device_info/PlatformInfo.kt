/*
 * Serializable platform description giving its name, version and language as strings.
 */
package com.lorvevia.funmurojaah.user.device_info

import kotlinx.serialization.Serializable

@Serializable
data class PlatformInfo constructor(val platform: String, val platformVersion: String, val platformLanguage: String)
