/*
 * Serializable settings record used by both the settings reply and the update request.
 */
package com.lorvevia.funmurojaah.account.settings

import com.lorvevia.funmurojaah.user.settings.Locale
import kotlinx.serialization.Serializable

@Serializable
class UserSettingsDataModel(
    val reminderFrequency: String,
    val autoNext: Boolean,
    val locale: Locale? = null,
)
