/*
 * Serializable record of one submitted surah, an optional verse defaulting to null, and its
 * grading.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.Serializable

@Serializable
data class WhatSurahSubmission(
    val surah: Byte,
    val verse: Short? = null,
    val result: WhatSurahSubmissionResult,
)
