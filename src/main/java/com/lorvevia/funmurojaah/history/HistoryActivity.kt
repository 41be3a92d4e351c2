/*
 * Shows the result history for one surah, taken from the `HistoryData` extra under
 * "QUIZ_BUNDLE_KEY". `onCreate` builds a `HistoryViewModel` from the screen component and sets up
 * the list with `HistoryAdapter` and `HistoryItemClickHandler`. It attaches `HistoryEventObserver`
 * and `HistoryListObserver` to the view model's `eventFlow` and `actionFlow`, sets the default
 * state, then starts `fetchFennoriaData` on the IO dispatcher. `lastItems` survives recreation
 * through the saved instance state, and `showLoading` keeps its dialog so `onDestroy` can dismiss
 * it.
 */
package com.lorvevia.funmurojaah.history

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.IdResources
import app.core.LayoutIds
import app.core.StringIds
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.history.HistoryAdapter
import app.history.HistoryEventObserver
import app.history.HistoryItemClickHandler
import app.history.HistoryListObserver
import app.history.HistoryViewModel
import app.history.HistoryData
import app.history.ResultItem
import app.history.fetchFennoriaData
import app.home.HomeDefaultState
import app.model.SurahMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var historyPresenter: HistoryViewModel
    @JvmField var progressDialog: ProgressDialog? = null

    /**
     * Read on first access, which is the surah-number check in onCreate; the `!!` throws if the
     * extra is absent.
     */
    val quizBundle: HistoryData by lazy {
        intent.getParcelableExtra<HistoryData>("QUIZ_BUNDLE_KEY")!!
    }

    /**
     * Its initializer goes through `historyPresenter`, so the first read must come after onCreate
     * assigns the presenter; the title lookup is that first read.
     */
    private val surahMetaData: SurahMetaData by lazy {
        historyPresenter.surahRepository.getSurah(quizBundle.surahNumber)
    }
    /**
     * Written to the saved state in onSaveInstanceState and read back in onCreate only when a
     * saved state exists, otherwise it stays empty.
     */
    var lastItems: List<ResultItem> = emptyList()

    companion object {
        @JvmStatic
        fun showLoading(activity: HistoryActivity) {
            activity.progressDialog =
                ProgressDialog.show(activity, "", activity.getString(StringIds.text_loading), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_history)
        // Non-positive surah numbers close the screen before any component or observer is created.
        if (quizBundle.surahNumber <= 0) {
            finish()
            return
        }

        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        historyPresenter = HistoryViewModel(
            appComponent.appSubcomponent.fennoriaRepository(),
            appComponent.appSubcomponent.surahRepository(),
            appComponent.lifecycle
        )

        savedInstanceState?.let {
            // A saved state without the list still yields an empty ArrayList.
            lastItems = it.getParcelableArrayList<ResultItem>("lastItemListData") ?: ArrayList()
        }

        findViewById<RecyclerView>(IdResources.recycler_view_history).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = HistoryAdapter().apply {
                this.listener = HistoryItemClickHandler(recyclerView, this@HistoryActivity)
            }
        }

        findViewById<TextView>(IdResources.text_view_title).also {
            it.text = getString(StringIds.title_history, surahMetaData.surahName)
        }

        findViewById<ImageView>(IdResources.image_view_back).also {
            it.setOnClickListener(this)
        }
        val completedFennoria = quizBundle.completedFennoria

        historyPresenter.eventFlow.observe(this, HistoryEventObserver(this))
        historyPresenter.actionFlow.observe(this, HistoryListObserver(this))

        // Assigned only after both observers are registered.
        historyPresenter.eventFlow.value = HomeDefaultState
        // Runs on the IO dispatcher because `fetchFennoriaData` is launched off the main thread here.
        historyPresenter.lifecycleCoroutineScope.launch(Dispatchers.IO) {
            // `completedFennoria` is read from the bundle before launching and passed in.
            fetchFennoriaData(historyPresenter, surahMetaData, completedFennoria)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared with a fresh lookup of the back button; any other view
            // does nothing.
            findViewById<ImageView>(IdResources.image_view_back) -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where `showLoading` was never called.
        progressDialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wrapped in an ArrayList because `putParcelableArrayList` takes that type.
        outState.putParcelableArrayList("lastItemListData", ArrayList(lastItems))
    }
}
