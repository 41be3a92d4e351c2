/*
 * Robolectric tests of the data graph that DataComponentImpl builds against the test backend. They
 * cover the shipped verse database and its version upgrade, page and juz lookups, surah names from
 * the server with the shipped list as fallback, verse continuation, recitation history, user
 * settings and letter tables. start builds a fresh graph for each test. Tests that need a user
 * sign in through AppStart and take the ID token from the auth session.
 */
package app.di.data

import android.database.sqlite.SQLiteDatabase
import app.di.AppComponentHolder
import app.model.SurahMetaData
import app.model.VerseMetaData
import app.model.VerseMetaDataRange
import app.model.history.VerseSpan
import app.network.api.ApiHolder
import app.reminder.model.UserSettings
import app.reminder.model.WeeklyFrequency
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.BackendStart
import com.lorvevia.funmurojaah.app.runIdling
import com.lorvevia.funmurojaah.user.settings.Locale
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataGraphTest {
    @get:Rule
    val started = BackendStart()
    private val server get() = started.server
    private lateinit var graph: DataComponent

    @Before
    fun start() {
        graph = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
    }

    private fun signedInToken(): String {
        AppStart.signIn("2002", "Hafiz", "hafiz@example.com")
        // The token is required to be non-null, so a failed sign-in stops the test here.
        return runIdling { AppComponentHolder.accountComponent.provideAuthSession().fetchIdToken()!! }
    }

    @Test
    fun versesComeFromTheShippedDatabase() {
        val verses = graph.verseGateway().getVersesOfSurah(1)

        // Surah 1 has verses 1 to 7, and asking for verse 8 must throw IllegalArgumentException.
        assertEquals((1..7).toList(), verses.map { it.verseMetaData.ayahNumber })
        assertEquals(verses[6], graph.verseGateway().getVerse(VerseMetaData(1, 7)))
        assertTrue(runCatching { graph.verseGateway().getVerse(VerseMetaData(1, 8)) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun aDatabaseFromBeforeVersionTwoIsReplacedBeforeItIsRead() {
        val shipped = graph.verseGateway().getVerse(VerseMetaData(1, 1))
        // Opens the file directly, overwrites verse 1:1 with a marker text and sets the version to
        // 1. The next read can then only return the shipped text if the gateway replaced the file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("quran.ar.uthmani.v2.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("UPDATE arabic_text SET text = ? WHERE sura = 1 AND ayah = 1", arrayOf("old"))
            it.version = 1
        }

        assertEquals(shipped, graph.verseGateway().getVerse(VerseMetaData(1, 1)))
        // After that read, the file's version is 2 again.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { assertEquals(2, it.version) }
    }

    @Test
    fun pagesAndJuzOfTheFirstAndLastSurahs() {
        val pages = graph.quranPageGateway()

        // 1:7 is on page 1 and 114:1 on page 604. Juz 30 starts at page 582, so page 581 is still
        // juz 29.
        assertEquals(1, pages.getPageOfVerse(VerseMetaData(1, 7)))
        assertEquals(604, pages.getPageOfVerse(VerseMetaData(114, 1)))
        assertEquals(VerseMetaData(114, 6), pages.getVerseRangeOfPage(604).end)
        assertEquals(604, pages.getSurahStartPage(SurahMetaData(114, "", true, 6)))
        assertEquals(1, pages.getJuzOfPage(1))
        assertEquals(29, pages.getJuzOfPage(581))
        assertEquals(30, pages.getJuzOfPage(604))
        assertEquals(582, pages.getJuzStartPage(30))
    }

    @Test
    fun surahNamesComeFromTheServerElseFromTheShippedList() = runIdling {
        val shipped = JsonParser.parseString(File("src/main/assets/list-surah-en.json").readText()).asJsonArray
        val served: JsonArray = shipped.deepCopy()
        // The served copy differs from the shipped file only in the first name, so seeing that
        // name proves the server list was used.
        served[0].asJsonObject.addProperty("name", "The Opening")
        server.surahLists["list-surah-en.json"] = served
        val surahs = graph.surahRepository()

        assertEquals("The Opening", surahs.getSurahList(false)[0].surahName)

        // With the server stopped and the cache cleared, the repository must fall back to the
        // shipped asset.
        server.stop()
        surahs.clearSurahCache()
        val list = surahs.getSurahList(false)
        assertEquals(shipped[0].asJsonObject["name"].asString, list[0].surahName)
        // Without enableAll the list holds only surahs 1 and 109 to 114; with it, all 114.
        assertEquals(listOf(1, 109, 110, 111, 112, 113, 114), list.map { it.surahNumber })
        assertEquals(114, surahs.getSurahList(true).size)
        assertEquals(SurahMetaData(114, list.last().surahName, true, 6), surahs.getSurah(114))
    }

    @Test
    fun theVerseToGoOnFromMovesToTheNextSurahAndWrapsAround() {
        val surahs = graph.surahRepository()

        // A null verse starts at 1:1, and the last verse of a surah moves to the next surah's
        // first. 114:6, the last verse of all, wraps back to 1:1.
        assertEquals(VerseMetaData(1, 1), surahs.resolveVerse(null))
        assertEquals(VerseMetaData(1, 7), surahs.resolveVerse(VerseMetaData(1, 6)))
        assertEquals(VerseMetaData(2, 1), surahs.resolveVerse(VerseMetaData(1, 7)))
        assertEquals(VerseMetaData(1, 1), surahs.resolveVerse(VerseMetaData(114, 6)))
    }

    @Test
    fun aSavedRecitationIsReadBackAsHistoryAndAsTheLastVerse() {
        val token = signedInToken()
        val now = System.currentTimeMillis()
        val recitations = graph.reciteRepository()

        // The recitation covers 1:1 to 1:7, from one minute ago until now.
        runIdling { recitations.saveRecitation(token, VerseSpan(VerseMetaDataRange(VerseMetaData(1, 1), VerseMetaData(1, 7)), now - 60_000, now)) }

        runIdling {
            val history = recitations.getRecitationsInRange(token, now - 120_000, now)
            assertEquals(listOf(VerseMetaDataRange(VerseMetaData(1, 1), VerseMetaData(1, 7))), history.map { it.verseRange })
            assertEquals(now - 60_000, history[0].start)
            assertEquals(1, recitations.getTodayRecitations(token).size)
            // A window that ended two minutes ago holds none, and the last read verse is the
            // span's end, 1:7.
            assertEquals(0, recitations.getRecitationsInRange(token, now - 600_000, now - 120_000).size)
            assertEquals(VerseMetaData(1, 7), recitations.getLastReadVerse(token))
        }
    }

    @Test
    fun userSettingsAreSavedAndReadBack() {
        val token = signedInToken()
        val settings = graph.userSettingsRepository()

        val loaded = runIdling {
            // Saves weekly reminders, auto-next on and the ID locale, then loads them back; the
            // cached copy must match too.
            settings.updateSettings(token, UserSettings(WeeklyFrequency.INSTANCE, true, Locale("ID")))
            settings.loadSettings(token)
        }
        assertEquals(WeeklyFrequency.INSTANCE, loaded.reminderFrequency)
        assertTrue(loaded.autoNext)
        assertEquals("ID", loaded.locale.language)
        assertEquals(WeeklyFrequency.INSTANCE, settings.cachedSettings().reminderFrequency)
    }

    @Test
    fun letterSetsAndSimilarLetterGroupsLoad() {
        val letters = graph.characterSets()
        val similar = graph.similarHurfProvider().similarHurfGroups.clusterMap

        // Expects at least 28 hijaiyah letters, the code point U+064E among the primary harakah,
        // and ب and ت in one similar-letter group.
        assertTrue(letters.hijaiyLetters.size >= 28)
        assertTrue(letters.isHijaiy('أ'))
        assertTrue(letters.primaryHarakah.contains('\u064E'))
        assertTrue(similar["ب"]!!.contains("ت"))
    }
}
