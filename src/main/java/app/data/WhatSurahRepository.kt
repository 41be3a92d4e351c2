/*
 * Suspending contract for the what-surah gateway: send a submission request and get its response,
 * or fetch data for a user token and language.
 */
package app.data

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahResponse
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionRequest
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionResponse

interface WhatSurahRepository {
    suspend fun submitWhatSurah(whatSurahSubmissionRequest: WhatSurahSubmissionRequest): WhatSurahSubmissionResponse

    suspend fun getWhatSurah(userToken: String, language: String): WhatSurahResponse
}
