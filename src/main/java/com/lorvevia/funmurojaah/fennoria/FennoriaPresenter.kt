/*
 * Builds the list for a surah screen: the surahs, filtered by keyword, each paired with the
 * signed-in user's progress, and, when there is no keyword, mixed with juz headers and sorted by
 * starting page. fetchData sets the default loading state on the calling thread. It then does all
 * repository work on the IO dispatcher inside the lifecycle scope, and finally posts the empty
 * state and then the finished list to the two LiveData fields. The enable-all-surah setting is
 * read and written through the settings store, and the caller passes it into fetchData.
 */
package com.lorvevia.funmurojaah.fennoria

import account.settings.UserSettingsStore
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.data.QuranPageGateway
import app.data.SurahRepository
import app.home.BaseState
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.home.item.JuzItem
import app.model.SurahMetaData
import app.fennoria.data.FennoriaRepository
import app.text.match.TextMatcher
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FennoriaPresenter(
    private val surahRepository: SurahRepository,
    private val fennoriaGateway: FennoriaRepository,
    private val quranPageRepository: QuranPageGateway,
    private val userSettingsRepository: UserSettingsStore,
    private val searchAlgorithm: TextMatcher,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val language: String
) {
    /**
     * Lazily created and posted from a background thread; the list holds JuzItem and MainItemData
     * entries together.
     */
    internal val itemDataListLiveData by lazy { MutableLiveData<List<Any>>() }

    internal val loadingStateLiveData by lazy { MutableLiveData<BaseState>() }

    fun fetchData(keyword: String = "", enableAllSurah: Boolean) {
        // This uses value rather than postValue, so fetchData must be called from the main thread.
        loadingStateLiveData.value = HomeDefaultState
        val isKeywordBlank = keyword.isBlank()
        // The user is read before the coroutine starts; with no signed-in user, no progress is
        // fetched and every item gets zero progress.
        val currentUser = FirebaseAuth.getInstance().currentUser
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val dataSet = surahRepository.getSurahList(enableAllSurah)
                .filter { metaData: SurahMetaData ->
                    if (isKeywordBlank) {
                        true
                    } else {
                        searchAlgorithm.matches(metaData.surahName, keyword)
                    }
                }

            val userFennoriaProgress = currentUser?.let {
                fennoriaGateway.fetchUserData(it.uid)
            }

            val itemDataList = dataSet.map { metaData ->
                userFennoriaProgress?.run {
                    // A surah with no entry in the progress map shows 0 completed and last verse
                    // 0, the same as for a signed-out user.
                    val fennoriaProgress = progressMap[metaData.surahNumber]
                        ?: FennoriaProgress.NO_PROGRESS
                    MainItemData(
                        metaData,
                        fennoriaProgress.completedFennoria,
                        fennoriaProgress.lastVerse
                    )
                } ?: MainItemData(metaData, 0, 0)
            }

            // Without a keyword, juz headers are interleaved with the surahs, ordered by starting page
            val mergedWithJuzData = if (isKeywordBlank) {
                // A set, so that a juz where several surahs start gets only one header.
                val juzNumbers = mutableSetOf<Int>()
                itemDataList.forEach { itemData ->
                    quranPageRepository.getSurahStartPage(itemData.surahMetaData)
                        .apply {
                            juzNumbers.add(quranPageRepository.getJuzOfPage(this))
                        }
                }

                val mergedList = juzNumbers.map { juzNumber ->
                    JuzItem(juzNumber, quranPageRepository.getJuzStartPage(juzNumber))
                }.toMutableList<Any>().apply {
                    addAll(itemDataList)
                    if (size > 1) {
                        // sortBy is stable and the headers were added before the surahs, so when a
                        // juz and a surah both start on page 22, the juz header stays first.
                        sortBy {
                            val startingPage = when (it) {
                                is JuzItem -> it.startingPage
                                else -> quranPageRepository.getSurahStartPage((it as MainItemData).surahMetaData)
                            }
                            startingPage
                        }
                    }
                }
                mergedList
            } else {
                itemDataList.toMutableList<Any>()
            }


            // The loading state is posted before the list, so observers see it change first.
            loadingStateLiveData.postValue(HomeEmptyState)
            itemDataListLiveData.postValue(
                mergedWithJuzData
            )
        }
    }

    fun getEnableAllSurah(): Boolean {
        return userSettingsRepository.isEnableAllSurah()
    }

    fun setEnableAllSurah(enable: Boolean) {
        return userSettingsRepository.setEnableAllSurah(enable)
    }
}
