/*
 * Holds the attempted strings at one hurfIndex; the list is mutable, so attempts can be appended.
 */
package com.lorvevia.funmurojaah.fennoria

const val SKIP_ATTEMPT = "SKIP"

data class ViewModelAttempt(
    val hurfIndex: Int,
    val attemptsInHurf: MutableList<String>
)
