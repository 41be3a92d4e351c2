/*
 * Serializable language tag with an optional country, null when omitted.
 */
package com.lorvevia.funmurojaah.user.settings

import kotlinx.serialization.Serializable

@Serializable
class Locale(val language: String, val country: String? = null)
