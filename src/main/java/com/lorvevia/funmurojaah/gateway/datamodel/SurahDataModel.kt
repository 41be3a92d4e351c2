package com.lorvevia.funmurojaah.gateway.datamodel

import kotlinx.serialization.Serializable

/**
 * A surah's name in the list's language; its number is its place in the list.
 */
@Serializable
class SurahDataModel(val name: String = "", val enabled: Boolean = false)
