/*
 * Serializable settings reply: a message, plus optional settings and error type that decode as
 * null when absent.
 */
package com.lorvevia.funmurojaah.account.settings

import kotlinx.serialization.Serializable

@Serializable
data class GetUserSettingsResponse(
    val message: String,
    val userSettings: UserSettingsDataModel? = null,
    val errorType: String? = null,
)
