/*
 * Serializable response pairing a submission's grading with a Long timestamp for the next
 * submission.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.Serializable

@Serializable
data class WhatSurahSubmissionResponse(
    val whatSurahSubmissionResult: WhatSurahSubmissionResult,
    val nextSubmissionTimestamp: Long,
)
