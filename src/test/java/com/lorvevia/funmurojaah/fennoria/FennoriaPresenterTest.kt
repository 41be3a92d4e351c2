package com.lorvevia.funmurojaah.fennoria

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.fennoria.data2.UserData
import app.home.MainItemData
import app.home.item.JuzItem
import app.network.api.ApiHolder
import app.text.match.MatcherProvider
import app.text.match.TextMatcher
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.app.AppStart
import com.lorvevia.funmurojaah.app.runIdling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FennoriaPresenterTest {
    private lateinit var graph: AppComponentImpl

    @Before
    fun start() {
        AppStart.restart()
        graph = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, RuntimeEnvironment.getApplication())
    }

    /** The presenter as FennoriaPresenter_Factory builds it from the data graph. */
    private fun presenter(): FennoriaPresenter {
        val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
        return FennoriaPresenter_Factory.create(
            { graph.surahRepository() }, { graph.fennoriaRepository() }, { graph.quranPageGateway() },
            { graph.userSettingsRepository() }, { MatcherProvider.MatcherHolder.INSTANCE.get() as TextMatcher },
            { scope }, { graph.loadLanguage() }
        ).get()
    }

    /** Fetches as the tab does and renders each row: "juz n" headers, "surah: completed/lastVerse" rows. */
    private fun rows(presenter: FennoriaPresenter, keyword: String, enableAll: Boolean): List<String> {
        presenter.itemDataListLiveData.value = null
        presenter.fetchData(keyword, enableAll)
        AppStart.await("the surah list") { presenter.itemDataListLiveData.value != null }
        return presenter.itemDataListLiveData.value!!.map {
            if (it is JuzItem) "juz ${it.juzNumber}"
            else (it as MainItemData).let { d -> "${d.surahMetaData.surahNumber}: ${d.completeFennoriaCount}/${d.currentVerse}" }
        }
    }

    @Test
    fun theListGroupsSurahsUnderJuzHeadersWithEachSurahsProgress() {
        AppStart.signIn("5005", "Hafsa", "hafsa@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val progress = mutableMapOf(1 to FennoriaProgress(2, 3), 112 to FennoriaProgress(0, 2))
        runIdling { graph.fennoriaRepository().updateUserData(uid, UserData("hafsa@example.com", "Hafsa", progress)) }

        assertEquals(
            listOf("juz 1", "1: 2/3", "juz 30", "109: 0/0", "110: 0/0", "111: 0/0", "112: 0/2", "113: 0/0", "114: 0/0"),
            rows(presenter(), "", false)
        )
    }

    @Test
    fun aSearchNarrowsTheListWithoutJuzHeaders() {
        val presenter = presenter()
        val name = graph.surahRepository().getSurah(112).surahName

        assertEquals(listOf("112: 0/0"), rows(presenter, name, false))
    }

    @Test
    fun enablingAllSurahsIsKeptAndListsAll114() {
        val presenter = presenter()
        presenter.setEnableAllSurah(true)

        assertTrue(presenter().getEnableAllSurah())
        assertEquals(114, rows(presenter, "", presenter.getEnableAllSurah()).count { !it.startsWith("juz") })
    }
}
