/*
 * Serializable pair of fontVersion and algorithmVersion, both stored as Short.
 */
package com.lorvevia.funmurojaah.quiz.base

import kotlinx.serialization.Serializable

@Serializable
data class MetaData constructor(val fontVersion: Short, val algorithmVersion: Short)
