package app.home2

import com.lorvevia.funmurojaah.remote.DefaultResponse

class SendKudos(
    private val presenter: HomePresenter,
    private val kudosId: String
) {
    suspend fun sendKudos() {
        val idToken = presenter.userFirebaseService.fetchIdToken()
        // Without an ID token nothing is sent and the failure is posted.
        if (idToken != null) {
            val r:DefaultResponse = presenter.kudosRepository.sendKudos(kudosId, idToken)
            // Any error in the response counts as failure.
            presenter.getSurahLiveData().value = (if (r.error == null) KudosSent.instance else IdleState.instance)
        } else {
            presenter.getSurahLiveData().value = IdleState.instance
        }
    }
}
