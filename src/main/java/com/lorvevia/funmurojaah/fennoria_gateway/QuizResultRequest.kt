package com.lorvevia.funmurojaah.fennoria_gateway

import com.lorvevia.funmurojaah.quiz.base.QuizResult
import kotlinx.serialization.Serializable

/**
 * A signed-out user's result is sent without a token, under the device id.
 */
@Serializable
class QuizResultRequest(val userToken: String?, val deviceId: String, val quizResult: QuizResult)
