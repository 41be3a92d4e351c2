/*
 * Holds the font and algorithm version numbers attached to each session record.
 */
package com.lorvevia.funmurojaah.fennoria

data class FennoriaMetaData(
    val fontVersion: Int,
    val algorithmVersion: Int
)
