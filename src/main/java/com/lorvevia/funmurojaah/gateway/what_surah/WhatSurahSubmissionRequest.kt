/*
 * Serializable request carrying a user token, week number, surah and a nullable verse.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.Serializable

@Serializable
class WhatSurahSubmissionRequest(
    val userToken: String,
    val week: Int,
    val surah: Byte,
    val verse: Short?,
)
