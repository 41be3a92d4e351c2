package com.lorvevia.funmurojaah.quiz.base

import kotlinx.serialization.Serializable

/**
 * A finished quiz session as the backend receives it; id is the session's Firestore document id,
 * when it was stored there.
 */
@Serializable
data class QuizResult(
    val surahNumber: Byte,
    val verseRange: VerseRange,
    val timestamp: Timestamp,
    val metaData: MetaData,
    val level: Int,
    val score: Byte,
    val verseResults: List<VerseResult>,
    val id: String?
)

/**
 * Both bounds are Shorts, so neither can exceed 32767.
 */
@Serializable
data class VerseRange(val start: Short, val end: Short)

@Serializable
data class Timestamp(val start: Long, val end: Long)

/**
 * One attempt entry for each question of the verse.
 */
@Serializable
data class VerseResult(val verseNumber: Short, val attempts: List<Attempt>)
