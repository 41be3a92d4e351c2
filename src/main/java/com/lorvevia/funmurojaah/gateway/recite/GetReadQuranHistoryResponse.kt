/*
 * Serializable recitation history, defaulting to an empty list, plus one recitation's start and
 * end marks and timestamps.
 */
package com.lorvevia.funmurojaah.gateway.recite

import kotlinx.serialization.Serializable

@Serializable
class GetReadQuranHistoryResponse(val readQuranHistory: List<ReadQuran> = listOf())

/**
 * One recitation, as submit-read-quran sent it.
 */
@Serializable
class ReadQuran(
    val startQuranMark: QuranMark,
    val endQuranMark: QuranMark,
    val startTimestamp: Long,
    val endTimestamp: Long
)
