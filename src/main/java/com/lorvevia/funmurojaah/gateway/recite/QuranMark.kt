/*
 * Serializable pair of surah and verse numbers marking one Quran position.
 */
package com.lorvevia.funmurojaah.gateway.recite

import kotlinx.serialization.Serializable

@Serializable
class QuranMark(
    val surah: Int,
    val verse: Int
)
