/*
 * Holds one surah's progress: fennoria completed and last verse, with a zero default.
 */
package com.lorvevia.funmurojaah.fennoria

internal data class FennoriaProgress(
    val completedFennoria: Int,
    val lastVerse: Int
) {
    companion object {
        val NO_PROGRESS = FennoriaProgress(0, 0)
    }
}
