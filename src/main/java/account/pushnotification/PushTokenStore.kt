/*
 * Suspending store for a single nullable push token, written and read back.
 */
package account.pushnotification

interface PushTokenStore {
    suspend fun saveToken(token: String?)
    suspend fun getToken(): String?
}
