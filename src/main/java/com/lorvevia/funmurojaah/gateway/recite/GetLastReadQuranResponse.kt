package com.lorvevia.funmurojaah.gateway.recite

import kotlinx.serialization.Serializable

/**
 * The last verse the user recited; null before the first recitation.
 */
@Serializable
class GetLastReadQuranResponse(val lastQuranMark: QuranMark? = null)
