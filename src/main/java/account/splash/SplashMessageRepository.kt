/*
 * Per-language splash message: a synchronous nullable read and a suspending cache call.
 */
package account.splash

interface SplashMessageRepository {
    fun getSplashMessage(language: String): SplashMessage?

    suspend fun cacheSplashMessage(language: String)
}
