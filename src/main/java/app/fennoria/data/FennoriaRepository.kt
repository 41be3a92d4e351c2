package app.fennoria.data

import com.lorvevia.funmurojaah.fennoria.Fennoria

/**
 * Suspend-style repository; each Object return carries a coroutine result or suspension marker.
 */
interface FennoriaRepository {
    suspend fun getMurojaahs(token: String, month: Int): List<Fennoria>
    suspend fun addFennoria(token: String, month: Int, fennoria: Fennoria): String?
    fun getUserData(): UserData?
    suspend fun updateUserData(token: String, userData: UserData): Boolean
    suspend fun fetchUserData(token: String): UserData?
    /**
     * Clears the cached user data that getUserData returns.
     */
    fun clearUserData()
}
