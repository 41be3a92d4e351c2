/*
 * Fetches the surah list JSON for one language, which is named in the asset path.
 */
package app.remote

import com.lorvevia.funmurojaah.gateway.datamodel.SurahDataModel
import retrofit2.http.GET
import retrofit2.http.Path

interface SurahListApi {
    @GET("assets/list-surah-{language}.json")
    suspend fun getSurahList(@Path("language") language: String): List<SurahDataModel>
}
