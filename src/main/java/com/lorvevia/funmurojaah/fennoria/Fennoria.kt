package com.lorvevia.funmurojaah.fennoria

/**
 * Record of one finished fennoria session, with start and end timestamps, score, the verses
 * covered and a result per verse.
 */
data class Fennoria(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val score: Int,
    val verseRange: IntRange,
    val verseResults: List<VerseResult>,
    val metaData: FennoriaMetaData
)
