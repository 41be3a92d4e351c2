/*
 * Kudos sending with a user's id token and listing by language.
 */
package app.kudos

import com.lorvevia.funmurojaah.remote.DefaultResponse

interface KudosRepository {
    suspend fun sendKudos(message: String, idToken: String): DefaultResponse

    suspend fun getKudos(language: String): List<KudosData>
}
