/*
 * Serializable grading holding separate correctness flags for the surah and the verse.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.Serializable

@Serializable
data class WhatSurahSubmissionResult(
    val surahCorrect:  Boolean,
    val verseCorrect: Boolean,
)
