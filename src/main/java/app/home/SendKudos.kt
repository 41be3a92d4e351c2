/*
 * Sends a kudos message authorised by the user's ID token and posts either KudosSent or
 * KudosFailed to the presenter's kudos state.
 */
package app.home

import com.lorvevia.funmurojaah.remote.DefaultResponse

class SendKudos(
    private val presenter: HomePresenter,
    private val message: String
) {
    suspend fun sendKudos() {
        val idToken = presenter.userFirebaseService.fetchIdToken()
        // Without an ID token nothing is sent and the failure is posted.
        if (idToken != null) {
            val response: DefaultResponse = presenter.kudosRepository.sendKudos(message, idToken)
            // Any non-null error in the response counts as a failure; nothing else in the response
            // is checked.
            presenter.getKudosStateLiveData().value = (if (response.error == null) KudosSent.instance else KudosFailed.instance)
        } else {
            presenter.getKudosStateLiveData().value = KudosFailed.instance
        }
    }
}
