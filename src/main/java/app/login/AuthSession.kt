/*
 * Sign-in check and id-token fetch; callers treat null as signed-out.
 */
package app.login

interface AuthSession {
    fun isSignedIn(): Boolean
    suspend fun fetchIdToken(): String?
}
