package app.data

import app.model.SurahMetaData
import app.model.VerseMetaData

interface SurahRepository {
    fun resolveVerse(verseMetaData: VerseMetaData?): VerseMetaData
    /**
     * Disabled surahs are left out unless enableAll is true.
     */
    suspend fun getSurahList(enableAll: Boolean): List<SurahMetaData>
    suspend fun clearSurahCache()
    /**
     * surahNumber counts from 1; in SurahRepositoryImpl a number outside 1..114 throws
     * IndexOutOfBoundsException.
     */
    fun getSurah(surahNumber: Int): SurahMetaData
}
