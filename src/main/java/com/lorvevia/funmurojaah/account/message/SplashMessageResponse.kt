/*
 * Serializable splash message; both fields decode as null when absent from the JSON.
 */
package com.lorvevia.funmurojaah.account.message

import kotlinx.serialization.Serializable

@Serializable
data class SplashMessageResponse(val message: String? = null, val source: String? = null)
