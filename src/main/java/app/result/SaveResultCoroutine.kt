/*
 * Records a finished session for the signed-in user. It updates that surah's progress in the user
 * record and stores the session, running both writes concurrently in the given scope. It posts the
 * empty home event when done, or at once if nobody is signed in.
 */
package app.result

import app.home.HomeEmptyState
import app.fennoria.config.MetaDataConstants
import app.fennoria.data.UserData
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.fennoria.Fennoria
import com.lorvevia.funmurojaah.fennoria.FennoriaProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun ResultViewModel.saveResult(session: ResultData, surahNumber: Int, start:Long, scope:CoroutineScope) {
    val auth = FirebaseAuth.getInstance()
    val currentUser = auth.currentUser
    if (currentUser == null) {
        getEvents().value = HomeEmptyState
        return
    }

    val (email, name, uid) = currentUser.let {
        Triple(it.email ?: "", it.displayName ?: "", it.uid)
    }

    val defaultUser = UserData(email, name, mutableMapOf())
    // With no stored record, it starts from the account's email and name and empty progress.
    val userData = fennoriaGateway.fetchUserData(uid) ?: defaultUser

    val lastVerse = session.verseRange.last
    // Reaching the surah's last verse counts as a completion. For example, with 7 verses and a
    // range ending at 7, the count rises by one and lastVerse resets to 0. A range ending at 5
    // keeps the count and stores 5.
    val finished = lastVerse == getSurahMetaData(surahNumber).numberOfVerses
    var progressCount = userData.progressMap[surahNumber]?.completedFennoria ?: 0
    if (finished) {
        ++progressCount
    }
    userData.progressMap[surahNumber] = FennoriaProgress(
        completedFennoria = progressCount,
        lastVerse = if (finished) 0 else lastVerse
    )

    val updateUserData = scope.async { fennoriaGateway.updateUserData(uid, userData) }
// save fennoria data

    val data = Fennoria(
        startTimestamp = start,
        endTimestamp = System.currentTimeMillis(),
        score = session.score,
        verseRange = session.verseRange,
        verseResults = session.verseResults,
        metaData = MetaDataConstants.metaData
    )
    val addFennoriaJob = scope.async {
        fennoriaGateway.addFennoria(uid, surahNumber, data)
    }

    // If either write fails, awaitAll throws and the final event is not posted.
    awaitAll(updateUserData, addFennoriaJob)

    getEvents().value = HomeEmptyState
}
