package app.settings

internal suspend fun SettingsStateHolder.getUserToken() {
    val state = stateHolder
    val token = userFirebaseService.fetchIdToken()
    // The token may be null; it is passed on unchecked.
    state.j(token)
}
