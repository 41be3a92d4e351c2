/*
 * Serializable update payload; the settings and the token have no defaults, so both are required.
 */
package com.lorvevia.funmurojaah.account.settings

import kotlinx.serialization.Serializable

@Serializable
class UpdateUserSettingsRequest(
    val userSettings: UserSettingsDataModel,
    val userToken: String,
)
