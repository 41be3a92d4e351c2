/*
 * Serializable request carrying a user token, the start and end Quran positions, and start and end
 * timestamps.
 */
package com.lorvevia.funmurojaah.gateway.recite

import kotlinx.serialization.Serializable

@Serializable
class SubmitReadQuranRequest(
    val userToken: String,
    val startQuranMark: QuranMark,
    val endQuranMark: QuranMark,
    val startTimestamp: Long,
    val endTimestamp: Long
)
