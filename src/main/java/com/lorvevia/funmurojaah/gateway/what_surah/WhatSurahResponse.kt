/*
 * Serializable response wrapping the weekly data with the next verse timestamp; clue and
 * submission timestamps default to null.
 */
package com.lorvevia.funmurojaah.gateway.what_surah

import kotlinx.serialization.Serializable

@Serializable
class WhatSurahResponse(
    val whatSurahData: WhatSurahData,
    val nextVerseTimestamp: Long,
    val nextClueTimestamp: Long? = null,
    val nextSubmissionTimestamp: Long? = null
)
