/*
 * Serializable request body with the from and to fields of a kudos.
 */
package com.lorvevia.funmurojaah.account.kudos

import kotlinx.serialization.Serializable

@Serializable
data class KudosRequest(val from: String, val to: String)
