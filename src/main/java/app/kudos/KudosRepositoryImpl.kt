/*
 * Fetches and sends kudos through a service, catching any thrown error, reporting it to the error
 * listener and returning a fallback value instead.
 */
package app.kudos

import app.callback.ErrorListener
import com.lorvevia.funmurojaah.account.kudos.KudosRequest
import com.lorvevia.funmurojaah.remote.DefaultResponse

class KudosRepositoryImpl(
    private val kudosService: KudosService,
    private val throwableRecorder: ErrorListener
) : KudosRepository {

    override suspend fun getKudos(language: String): List<KudosData> = try {
        kudosService.getKudos(language).map { KudosData(it.message, it.sender) }
    } catch (t: Throwable) {
        throwableRecorder.onError(t)
        // An empty list here cannot be told apart from having no kudos.
        emptyList()
    }

    override suspend fun sendKudos(
        message: String,
        idToken: String
    ): DefaultResponse = try {
        kudosService.sendKudos(
            KudosRequest(
                from = message,
                to = idToken
            )
        )
    } catch (t: Throwable) {
        throwableRecorder.onError(t)
        // Callers see a failed send as this value, not as an exception.
        DefaultResponse.ERROR
    }
}
