/*
 * Pairs a verse number with the incorrect attempts recorded for that verse.
 */
package com.lorvevia.funmurojaah.fennoria

data class VerseResult(
    val verseNumber: Int,
    val incorrectAttempts: List<ViewModelAttempt>
)
