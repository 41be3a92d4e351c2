/*
 * Reads the surah names from the app's asset JSON and checks, through the shared TextMatcher,
 * misspellings, the match threshold and result order.
 */
package app.text.match

import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** The surah search: the shipped surah names filtered, in list order, by the matcher the app's graph provides. */
class SurahSearchTest {
    /**
     * The path is relative to the working directory, so the test needs the module folder as that
     * directory.
     */
    private val surahNames = JsonParser.parseString(File("src/main/assets/list-surah-en.json").readText())
        .asJsonArray.map { it.asJsonObject["name"].asString }

    private fun search(keyword: String): List<String> {
        val matcher = MatcherProvider.MatcherHolder.INSTANCE.get() as TextMatcher
        return surahNames.filter { matcher.matches(it, keyword) }
    }

    @Test
    fun aMisspeltNameFindsTheSurah() = assertEquals(listOf("Al-Fatihah"), search("Fateha"))

    @Test
    fun moreThanThreeQuartersOfTheKeywordMustBeFoundInOrder() {
        assertEquals(listOf("Al-Mulk"), search("mulk"))
        // mulx keeps 3 of 4 letters, which is 75 percent and so not more than three quarters.
        assertEquals(emptyList<String>(), search("mulx"))
    }

    @Test
    fun matchesKeepTheSurahListOrderNotTheClosestFirst() = assertEquals(listOf("An-Nasr", "An-Nas"), search("NAS"))
}
