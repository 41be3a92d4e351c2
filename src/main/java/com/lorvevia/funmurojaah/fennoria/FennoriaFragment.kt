/*
 * Shows a searchable list of surahs backed by FennoriaPresenter, and opens a quiz or the history
 * for a chosen item. The presenter is built in onViewCreated, and its loading-state and item-list
 * LiveData drive the progress dialog, the switch's enabled state and the RecyclerView adapter.
 * Data is fetched in onStart, after the typed search stops changing, when the switch flips, and on
 * login change. A hidden fragment defers its onStart fetch until it is shown. The current keyword
 * and the top visible row survive recreation through the saved-instance Bundle.
 */
package com.lorvevia.funmurojaah.fennoria

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.IdResources
import app.core.LayoutIds
import app.core.StringIds
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.history.HistoryData
import app.home.HomeDefaultState
import app.listeners.ItemClickListener
import app.listeners.LoginChangeListener
import app.quiz.QuizData
import com.lorvevia.funmurojaah.history.HistoryActivity
import com.lorvevia.funmurojaah.quiz.QuizActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FennoriaFragment : Fragment(), LoginChangeListener {

    /**
     * Keyword last sent to the presenter by performSearch, which compares against it to skip
     * repeated searches; it is saved and restored across recreation.
     */
    private var lastKeyword: String = ""
    /**
     * Index of the first visible row, recorded whenever scrolling stops; populateData scrolls back
     * to it and a new keyword resets it to 0.
     */
    private var lastTopIndex: Int = 0
    /**
     * Set when onStart ran while the fragment was hidden, so onHiddenChanged can run the skipped
     * fetch once it becomes visible.
     */
    private var unconsumedOnStart: Boolean = false
    /**
     * Assigned in onViewCreated; must be set before any method that reads it runs.
     */
    internal lateinit var fennoriaPresenter: FennoriaPresenter
    private var loadingDialog: ProgressDialog? = null

    private fun initView() {
        requireView().findViewById<RecyclerView>(IdResources.recycler_view_surah).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).isChecked =
            fennoriaPresenter.getEnableAllSurah()
    }

    /**
     * getString can return null, so the keyword falls back to empty; a missing index reads as 0.
     */
    private fun restoreState(savedState: Bundle) {
        lastKeyword = savedState.getString("lastKeyword") ?: ""
        lastTopIndex = savedState.getInt("lastTopIndex")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast gives access to appSubcomponent, textMatcherProvider and contextModule, which
        // the presenter's dependencies come from.
        val appComponent =
            ScreenComponentFactory.createScreenComponent(requireActivity().application, lifecycle) as ScreenComponentImpl

        fennoriaPresenter = FennoriaPresenter(
            surahRepository = appComponent.appSubcomponent.surahRepository(),
            fennoriaGateway = appComponent.appSubcomponent.fennoriaRepository(),
            quranPageRepository = appComponent.appSubcomponent.quranPageGateway(),
            userSettingsRepository = appComponent.appSubcomponent.userSettingsRepository(),
            searchAlgorithm = appComponent.textMatcherProvider.get(),
            lifecycleCoroutineScope = appComponent.lifecycle,
            language = appComponent.contextModule.provideLanguage()
        )

        // HomeDefaultState is treated as "loading": the dialog shows and the switch is disabled so
        // it cannot be toggled mid-load. Any other state hides the dialog and re-enables it.
        fennoriaPresenter.loadingStateLiveData.observe(this, Observer { state ->
            if (state == HomeDefaultState) {
                showLoadingDialog()
                requireView().findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).isEnabled =
                    false
            } else {
                hideLoadingDialog()
                requireView().findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).isEnabled =
                    true
            }
        })

        // initView sets the switch's checked state before initListener attaches its listener, so
        // restoring the saved setting neither fetches data nor shows the info dialog.
        initView()
        initListener()

    }

    /**
     * Fetches with the switch's current value and no keyword argument; called from onStart, from
     * onLoginChange, and after a deferred start.
     */
    private fun doOnStart() {
        val checked = requireView().findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).isChecked
        fennoriaPresenter.fetchData(enableAllSurah = checked)
    }

    private fun showLoadingDialog() {
        loadingDialog = ProgressDialog.show(context, "", getString(StringIds.text_loading), true)
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun initListener() {
        requireView().apply {
            val searchView = findViewById<SearchView>(IdResources.search_view)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Kept as one instance on the listener so removeCallbacks can cancel the same
                // runnable posted by an earlier keystroke.
                val runnable = Runnable {
                    performSearch()
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    // View.getHandler is null while the view is detached, in which case nothing is
                    // cancelled or posted.
                    val handler = searchView.handler
                    handler?.removeCallbacks(runnable)
                    // Debounce: typing "ba" then "bak" within 500 ms cancels the first post, so
                    // only one search runs, 500 ms after the last change. Clearing the field
                    // searches at once.
                    if (newText.isNullOrBlank()) {
                        performSearch()
                    } else {
                        // Wait for the user to stop typing before searching
                        searchView.handler?.postDelayed(runnable, 500)
                    }
                    return true
                }

                // Submitting cancels any pending delayed search and runs it immediately, then
                // drops focus from the SearchView.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    val handler = searchView.handler
                    handler?.removeCallbacks(runnable)
                    performSearch()
                    requireView().findViewById<SearchView>(IdResources.search_view).clearFocus()
                    return true
                }

            })

            findViewById<RecyclerView>(IdResources.recycler_view_surah).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        lastTopIndex =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                }
            })

            // Turning the switch on first shows the info dialog. Either way the list is refetched
            // with the last keyword and the new setting is stored.
            findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    showEnableAllSurahInfo()
                }
                fennoriaPresenter.fetchData(lastKeyword, checked)
                fennoriaPresenter.setEnableAllSurah(checked)
            }
        }

        fennoriaPresenter.itemDataListLiveData.observe(this, Observer { itemDataList ->
            populateData(itemDataList)
        })
    }

    private fun showEnableAllSurahInfo() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(StringIds.title_enable_all_surah_info))
            // API 24 and later use the mode-taking fromHtml; older versions fall back to the
            // single-argument form.
            setMessage(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    getString(StringIds.description_enable_all_surah_info),
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(getString(StringIds.description_enable_all_surah_info))
            })
            setPositiveButton(getString(StringIds.okay), DismissClickListener)
            show()
        }
    }
    private fun populateData(itemDataList: List<Any>) {
        requireView().findViewById<RecyclerView>(IdResources.recycler_view_surah).apply {
            // Reuses the attached MainAdapter when present, otherwise creates one.
            val mainAdapter = (adapter as? MainAdapter) ?: MainAdapter()
            mainAdapter.notifyDataSetChanged()
            mainAdapter.itemDataList = itemDataList
            // The listeners capture this itemDataList, so a position indexes the list they were
            // built with. Items that are not MainItemData ignore clicks.
            mainAdapter.quizClickListener = object : ItemClickListener {
                override fun onItemClicked(position: Int) {
                    val intent = Intent(context, QuizActivity::class.java)
                    itemDataList[position].let {
                        if (it is MainItemData) {
                            intent.putExtra("QUIZ_BUNDLE_KEY", QuizData(it.surahMetaData.surahNumber, it.currentVerse))
                            startActivity(intent)
                        }
                    }
                }
            }

            mainAdapter.historyClickListener = object : ItemClickListener {
                override fun onItemClicked(position: Int) {
                    val intent = Intent(context, HistoryActivity::class.java)
                    // Item clicks open history for that surah and its complete fennoria count,
                    // under the same extra key the quiz uses.
                    itemDataList[position].let {
                        if (it is MainItemData) {
                            intent.putExtra("QUIZ_BUNDLE_KEY", HistoryData(it.surahMetaData.surahNumber, it.completeFennoriaCount))
                            startActivity(intent)
                        }
                    }
                }
            }
            adapter = mainAdapter
            // Restores the row recorded by the scroll listener, or row 0 after a new keyword.
            scrollToPosition(lastTopIndex)
        }

    }

    /**
     * Runs a fetch only when the keyword changed. For example, submitting "bak" right after its
     * debounced search already ran does nothing.
     */
    private fun performSearch() {
         requireView().findViewById<SearchView>(IdResources.search_view).query?.toString().orEmpty().let { keyword ->
            if (lastKeyword != keyword) {
                lastKeyword = keyword
                lastTopIndex = 0
                fennoriaPresenter.fetchData(
                    keyword,
                    requireView().findViewById<SwitchCompat>(IdResources.switch_enable_all_surah).isChecked
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { restoreState(it) }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(LayoutIds.fragment_fennoria, container, false)

    /**
     * A fragment hidden through a transaction still gets onStart, so the fetch is postponed until
     * onHiddenChanged reports it visible.
     */
    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            doOnStart()
        } else {
            unconsumedOnStart = true
        }
    }

    override fun onLoginChange() {
        doOnStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lastKeyword", lastKeyword)
        outState.putInt("lastTopIndex", lastTopIndex)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Run the start work that was skipped while the fragment was hidden
            if (unconsumedOnStart) {
                unconsumedOnStart = false
                doOnStart()
            }
        }
    }

    /**
     * Dismisses any open loading dialog so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    /**
     * A single stateless instance shared by every dialog, used as the OK button handler to close
     * it.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
