/*
 * Serializable kudos as received: its sender and its message.
 */
package com.lorvevia.funmurojaah.account.kudos

import kotlinx.serialization.Serializable

@Serializable
data class KudosResponse(val sender: String, val message: String)
