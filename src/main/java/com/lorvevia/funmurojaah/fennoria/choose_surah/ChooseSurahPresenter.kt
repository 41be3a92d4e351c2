package com.lorvevia.funmurojaah.fennoria.choose_surah

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.data.SurahRepository
import app.model.SurahMetaData
import kotlinx.coroutines.launch

/**
 * Loads the surahs the choose-surah dialog offers: the list of the quiz tab (surahs with verses on
 * the device, or every surah when enableAll is set).
 */
class ChooseSurahPresenter(
    val surahRepository: SurahRepository,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val language: String
) {
    val surahListLiveData = MutableLiveData<List<SurahMetaData>>()

    fun fetchSurahList(enableAll: Boolean = false) {
        // The scope runs on the main thread, so setting value directly is allowed; the load stops
        // when that lifecycle is destroyed.
        lifecycleCoroutineScope.launch {
            surahListLiveData.value = surahRepository.getSurahList(enableAll)
        }
    }
}
