/*
 * Suspending contract for syncing a push registration token, flagged with whether it changed.
 */
package account.pushnotification

interface PushTokenRepository {
    suspend fun syncPushToken(registrationToken: String, tokenChanged: Boolean)
}
