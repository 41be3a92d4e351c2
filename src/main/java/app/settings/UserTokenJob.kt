/*
 * Fetches the ID token and posts it, null included, into userTokenHolder.
 */
package app.settings

import androidx.lifecycle.MutableLiveData

internal suspend fun SettingsStateHolder.getUserToken() {
    val state = userTokenHolder.value as MutableLiveData<String?>
    val token = userFirebaseService.fetchIdToken()
    state.postValue(token)
}
