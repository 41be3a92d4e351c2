/*
 * Serializable weekly data whose text property uses the serialized name "string"; clues and
 * submissions default to null when absent from the input.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WhatSurahData(
    val week: Int,
    @SerialName("string") val text: String,
    val clues: List<String>? = null,
    val submissions: List<WhatSurahSubmission>? = null,
)
