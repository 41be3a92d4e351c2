package app.fennoria.data

import com.lorvevia.funmurojaah.fennoria.Fennoria

/**
 * A user's fennoria records and progress, kept per user id and surah number.
 */
interface FennoriaRepository {
    suspend fun getMurojaahs(userId: String, surahNumber: Int): List<Fennoria>
    suspend fun addFennoria(userId: String, surahNumber: Int, fennoria: Fennoria): String?
    fun getUserData(): UserData?
    suspend fun updateUserData(userId: String, userData: UserData): Boolean
    /**
     * Suspending counterpart of getUserData that takes the user id explicitly; it may also return
     * null.
     */
    suspend fun fetchUserData(userId: String): UserData?
    /**
     * Clears the cached user data that getUserData returns.
     */
    fun clearUserData()
}
