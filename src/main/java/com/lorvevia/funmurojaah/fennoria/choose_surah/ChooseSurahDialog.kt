package com.lorvevia.funmurojaah.fennoria.choose_surah

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.core.StringIds
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.model.SurahMetaData
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user pick the surah of the next quiz; the surah of the finished quiz is the first
 * choice. The picked surah goes to the callback given to init, then the dialog closes.
 */
class ChooseSurahDialog : DialogFragment() {

    lateinit var presenter: ChooseSurahPresenter
    private var currentSurah: SurahMetaData? = null
    // Any? results, so a Java Function1 (SurahLabelUpdater) fits too
    private var onSurahSelected: ((SurahMetaData) -> Any?)? = null
    private var enableAllSurah = false

    fun init(currentSurah: SurahMetaData, onSurahSelected: (SurahMetaData) -> Unit): ChooseSurahDialog {
        this.currentSurah = currentSurah
        this.onSurahSelected = onSurahSelected
        return this
    }

    /** Guess-the-surah form: no current surah, and [enableAllSurah] offers every surah. */
    fun init(currentSurah: SurahMetaData?, enableAllSurah: Boolean, onSurahSelected: (SurahMetaData) -> Any?): ChooseSurahDialog {
        this.currentSurah = currentSurah
        this.enableAllSurah = enableAllSurah
        this.onSurahSelected = onSurahSelected
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // presenter is public, so one set before the dialog is created is kept; a new one is built
        // only when none is set.
        if (!::presenter.isInitialized) {
            val appComponent = ScreenComponentFactory.createScreenComponent(requireActivity().application, lifecycle) as ScreenComponentImpl
            presenter = ChooseSurahPresenter(appComponent.appSubcomponent.surahRepository(), lifecycleScope, appComponent.contextModule.provideLanguage())
        }
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        val surahs = mutableListOf<SurahMetaData>()
        // surahs and adapter grow together in the same order, so the index the dialog reports
        // picks the matching surah.
        currentSurah?.let { surahs.add(it); adapter.add(it.surahName) }
        presenter.surahListLiveData.observe(this) { list ->
            for (surah in list) {
                // The current surah is already first, so it is skipped here; with no current surah
                // the comparison with null never matches and every surah is added.
                if (surah.surahNumber != currentSurah?.surahNumber) {
                    surahs.add(surah)
                    adapter.add(surah.surahName)
                }
            }
        }
        presenter.fetchSurahList(enableAllSurah)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(StringIds.choose_surah))
            .setAdapter(adapter) { _, which ->
                onSurahSelected?.invoke(surahs[which])
            }
            .create()
    }
}
