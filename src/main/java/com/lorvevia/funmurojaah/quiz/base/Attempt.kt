/*
 * Serializable quiz record pairing a hurfIndex with incorrectAttempts, which may be null.
 */
package com.lorvevia.funmurojaah.quiz.base

import kotlinx.serialization.Serializable

@Serializable
data class Attempt constructor(val hurfIndex: Short, val incorrectAttempts: List<String>?)
