package app.data

import android.app.Application
import app.cache.LocalQuranDataSource
import app.model.SurahMetaData
import app.model.VerseMetaData
import app.remote.SurahListApi
import app.surah.model.SurahStaticData
import com.lorvevia.funmurojaah.gateway.datamodel.SurahDataModel

/**
 * Surah metadata: verse counts and Meccan/Medinan from the static table, names (and whether a
 * surah is enabled) from the surah list the server serves, else from the shipped one. The list is
 * kept until clearSurahCache.
 */
class SurahRepositoryImpl(
    private val application: Application,
    private val verseGateway: LocalQuranDataSource,
    private val surahListService: SurahListApi,
    private val jsonService: SurahListJsonSource,
    private val language: String
) : SurahRepository {

    /**
     * Null until getSurahList loads a list, and again after clearSurahCache. getSurah reads it but
     * never sets it.
     */
    private var surahList: List<SurahDataModel>? = null

    override suspend fun getSurahList(enableAll: Boolean): List<SurahMetaData> {
        // Any Exception from the server falls back to the asset. If the asset read also fails, the
        // error reaches the caller and nothing is cached.
        val names = surahList ?: try {
            surahListService.getSurahList(language.lowercase())
        } catch (e: Exception) {
            jsonService.getSurahList(language)
        }.also { surahList = it }
        // Both lists are indexed by number - 1, so names needs at least 114 entries in surah
        // order. With enableAll false, a disabled entry drops that surah.
        return STATIC_DATA.filter { enableAll || names[it.number - 1].enabled }
            .map { SurahMetaData(it.number, names[it.number - 1].name, it.makki, it.numberOfVerses) }
    }

    override suspend fun clearSurahCache() {
        surahList = null
    }

    override fun getSurah(surahNumber: Int): SurahMetaData {
        // Without a cached list, this reads the asset on every call.
        val names = surahList ?: jsonService.getSurahList(language)
        val data = STATIC_DATA[surahNumber - 1]
        return SurahMetaData(data.number, names[surahNumber - 1].name, data.makki, data.numberOfVerses)
    }

    /**
     * The verse after the given one, moving on to the next surah after a surah's last verse, and
     * back to the first verse after the last; the first verse when there is none.
     */
    override fun resolveVerse(verseMetaData: VerseMetaData?): VerseMetaData = when {
        verseMetaData == null -> VerseMetaData(1, 1)
        // Example: (1, 7) is surah 1's last verse, so the result is (2, 1); (114, 6) gives 114 %
        // 114 + 1 = 1, so (1, 1).
        verseMetaData.ayahNumber < STATIC_DATA[verseMetaData.surahNumber - 1].numberOfVerses ->
            VerseMetaData(verseMetaData.surahNumber, verseMetaData.ayahNumber + 1)
        else -> VerseMetaData(verseMetaData.surahNumber % 114 + 1, 1)
    }

    /**
     * Lookups use STATIC_DATA[n - 1], so SurahComparator must leave surah n at index n - 1.
     */
    companion object {
        private val VERSE_COUNTS = intArrayOf(
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53,
            89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18, 12,
            12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26,
            30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6
        )
        private val MEDINAN = setOf(
            2, 3, 4, 5, 8, 9, 13, 22, 24, 33, 47, 48, 49, 55, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
            76, 98, 99, 110
        )

        /** Verse counts and Meccan surahs of the Hafs reading, from npm quran-meta (MIT). */
        val STATIC_DATA: List<SurahStaticData> = (1..114)
            .map { SurahStaticData(it, VERSE_COUNTS[it - 1], it !in MEDINAN) }
            .sortedWith(SurahComparator())
    }
}
