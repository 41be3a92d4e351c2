/*
 * Holds one separator row's page, line and optional surah, bismillah flag and unicode string.
 */
package com.lorvevia.funmurojaah.quran_view

import androidx.annotation.Keep

@Keep
class SeparatorItem(
    val page: Int,
    val surah: Int? = null,
    val line: Int,
    val bismillah: Boolean? = false,
    val unicode: String? = ""
)
