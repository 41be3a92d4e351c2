package com.lorvevia.funmurojaah.remote

import kotlinx.serialization.Serializable

/**
 * The backend's plain answer: a message, and an error only when the request failed.
 */
@Serializable
data class DefaultResponse(val message: String? = null, val error: String? = null) {
    /**
     * ERROR is one shared instance; as a data class it equals any response with the same fields.
     */
    companion object {
        // Stands for a request that failed before the server answered.
        val ERROR = DefaultResponse(error = "request error")
    }
}
