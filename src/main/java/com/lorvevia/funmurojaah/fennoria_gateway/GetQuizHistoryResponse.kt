/*
 * Serializable quiz history; a missing quizResults field decodes as an empty list.
 */
package com.lorvevia.funmurojaah.fennoria_gateway

import com.lorvevia.funmurojaah.quiz.base.QuizResult
import kotlinx.serialization.Serializable

@Serializable
class GetQuizHistoryResponse(val quizResults: List<QuizResult> = listOf())
