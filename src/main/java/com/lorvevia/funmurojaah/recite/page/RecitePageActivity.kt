/*
 * Hosts a full-screen, swipeable Quran page view where a signed-in user marks the verse they start
 * reciting from and, later, the verse they stopped at. A ViewPager2 shows the pages in reverse
 * order, and a StepperWidget in the footer lists the verses of the page in view, built by
 * verseRange and toStepperItem. The nullable startVerse switches between phases: null means a
 * start verse is being chosen and non-null means reciting has begun, and onClick, onBackPressed
 * and handlePageScroll all branch on it. The presenter must exist before startPage or verseRange
 * is read, because both query its repositories. submitRecitation hands the chosen range and
 * timestamps to endRecite.
 */
package com.lorvevia.funmurojaah.recite.page

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvevia.funmurojaah.widget.StepperWidget

import app.core.common.util.handleSignInResult
import app.core.common.util.signInClient
import com.lorvevia.funmurojaah.R
import app.model.VerseMetaData
import app.recite.page.ErrorObserver
import app.recite.page.FinishObserver
import app.recite.page.LoadingObserver
import app.recite.page.PageAdapter
import app.recite.page.PageChangeListener
import app.recite.page.endRecite
import app.recite.page.RecitePresenter
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.ui.adapter.Dimension

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecitePageActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        /**
         * Key of the Dimension extra that the launching intent must carry; initialVerse reads it.
         */
        const val STARTING_VERSE_BUNDLE_KEY = "STARTING_VERSE_BUNDLE_KEY"
        /**
         * Stepper key of the "not recited yet" item; parseVerseKey maps it to null instead of a
         * verse.
         */
        private const val NOT_YET_KEY = "NOT_YET_KEY"
        /**
         * Request code that onActivityResult matches to recognise the sign-in result.
         */
        private const val RC_SIGN_IN = 1

        /** While no start verse is chosen, the stepper follows the page in view. */
        @JvmStatic
        fun handlePageScroll(activity: RecitePageActivity) {
            if (activity.startVerse == null) activity.populateStepper()
        }
    }

    /**
     * Lazy, so the intent is read on first use; the !! throws if the extra is missing. Turns the
     * Dimension's surah and ayah numbers into a VerseMetaData.
     */
    private val initialVerse by lazy {
        intent.getParcelableExtra<Dimension>(STARTING_VERSE_BUNDLE_KEY)!!.run {
            VerseMetaData(surahNumber, ayahNumber)
        }
    }
    /**
     * Lazy and dependent on presenter, so it must not be read before onCreate assigns presenter. A
     * page outside 1..604 throws instead of positioning the pager.
     */
    private val startPage by lazy {
        val page = presenter.quranPageRepository.getPageOfVerse(initialVerse)
        if (page !in 1..604) {
            throw IllegalArgumentException("Wrong page")
        }
        page
    }
    val currentPage: Int
        get() {
            // The pager lists pages in reverse order, so position 0 holds page 604.
            val currentPage = (try {
                // Example: currentItem 0 gives page 604 and currentItem 603 gives page 1. If the
                // view lookup throws, 0 is used, and the check below turns that into startPage.
                604 - findViewById<ViewPager2>(R.id.recycler_view_quran).currentItem
            } catch (t: Throwable) {
                0
            })
            return if (currentPage == 0) {
                startPage
            } else {
                currentPage
            }
        }
    private val verseRange: List<VerseMetaData>
        get() {
            // Clamps to a valid page, falling back to startPage, so the repository lookup always
            // gets a page in 1..604.
            val currentPage = currentPage.run {
                if (this in 1..604) {
                    this
                } else {
                    startPage
                }
            }
            val versePair = presenter.quranPageRepository.getVerseRangeOfPage(currentPage).let { Pair(it.start, it.end) }
            // If the page stays within one surah, its ayahs from start to end are listed directly.
            // Otherwise each surah in the range contributes its ayahs. Example: a page from 2:250
            // to 3:5 yields 2:250 through the last verse of surah 2, then 3:1 to 3:5.
            return if (versePair.first.surahNumber == versePair.second.surahNumber) {
                (versePair.first.ayahNumber..versePair.second.ayahNumber).map {
                    VerseMetaData(versePair.first.surahNumber, it)
                }
            } else {
                (versePair.first.surahNumber..versePair.second.surahNumber).flatMap { surahIndex ->
                    val start =
                        if (surahIndex == versePair.first.surahNumber) versePair.first.ayahNumber else 1
                    // Only the last surah stops at the page's end ayah; every earlier surah runs
                    // to the verse count reported by surahRepository.
                    val end =
                        if (surahIndex == versePair.second.surahNumber) versePair.second.ayahNumber
                        else presenter.surahRepository.getSurah(surahIndex).numberOfVerses
                    (start..end).map { ayahIndex ->
                        VerseMetaData(surahIndex, ayahIndex)
                    }
                }
            }
        }
    /**
     * Assigned in onCreate before any lazy page or verse lookup, since those lookups query its
     * repositories.
     */
    lateinit var presenter: RecitePresenter
    /**
     * Null until the action button records a start verse; after that, back and the action button
     * switch to choosing the end verse.
     */
    private var startVerse: VerseMetaData? = null
    /**
     * Set together with startVerse; it is passed to endRecite and compared against in
     * onBackPressed.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Set by showLoading and dismissed in onDestroy if still present.
     */
    @JvmField var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recite_page)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The cast assumes the factory returns a ScreenComponentImpl; any other type throws
        // ClassCastException.
        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        this.presenter = RecitePresenter(
            appComponent.appSubcomponent.surahRepository(),
            appComponent.appSubcomponent.quranPageGateway(),
            appComponent.appSubcomponent.reciteRepository(),
            appComponent.accountComponent.provideAuthSession(),
            appComponent.errorHandlerProvider.get(),
            appComponent.lifecycle
        )
        // Runs after presenter is assigned because startPage reads its page repository. The
        // position is 604 minus the page, so page 1 sits at item 603; false jumps there without
        // animation.
        with(findViewById<ViewPager2>(R.id.recycler_view_quran)) {
            adapter = PageAdapter(this@RecitePageActivity)
            setCurrentItem(604 - startPage, false)
        }

        // Signed-in users go straight to choosing a start verse. Everyone else sees the footer
        // with only a sign-in button, and the stepper group is hidden.
        if (presenter.userFirebaseService.isSignedIn()) {
            showStartState()
        } else {
            findViewById<ConstraintLayout>(R.id.layout_footer).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_login).visibility = View.GONE
            findViewById<Button>(R.id.button_action).text =
                getString(R.string.button_sign_in_recite)
        }

        findViewById<ImageView>(R.id.image_view_close).setOnClickListener(this)
        findViewById<Button>(R.id.button_action).setOnClickListener(this)
        // Registered after the initial setCurrentItem, so that first jump happens before this
        // callback is attached.
        findViewById<ViewPager2>(R.id.recycler_view_quran).registerOnPageChangeCallback(PageChangeListener(
            this@RecitePageActivity))
        presenter.eventLiveData.observe(this@RecitePageActivity, LoadingObserver(this@RecitePageActivity))
        presenter.finishLiveData.observe(this@RecitePageActivity, FinishObserver(this@RecitePageActivity))
        presenter.stateLiveData.observe(this@RecitePageActivity, ErrorObserver(this@RecitePageActivity))
    }

    fun showLoading() {
        // Indeterminate dialog kept in progressDialog so that onDestroy can dismiss it.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.text_loading), true)
    }

    private fun showStartState() {
        findViewById<ConstraintLayout>(R.id.layout_footer).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_login).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_title).text =
            getString(R.string.title_starting_ayah_recite_dialog)
        findViewById<Button>(R.id.button_action).text =
            getString(R.string.button_start_reciting)
        // Fills the stepper with the current page's verses, preselecting initialVerse when it is
        // on that page.
        populateStepper()
    }
    fun submitRecitation() {
        // The key is read before the startVerse check; choosing the "not recited yet" key gives a
        // null endVerse.
        val endVerse = parseVerseKey(findViewById<StepperWidget>(R.id.stepper).selectedKey)
        // Nothing is submitted if reciting never started.
        val startVerse = startVerse ?: return
        val startTimeMillis = this.startTimeMillis
        val endTimeMillis = System.currentTimeMillis()
        // Choosing "not recited yet" posts true to finishLiveData without calling endRecite.
        // Otherwise the verse range and both timestamps go to endRecite on the main dispatcher.
        if (endVerse == null) {
            presenter.finishLiveData.value = true
        } else {
            presenter.lifecycleCoroutineScope.launch(Dispatchers.Main) {
                presenter.endRecite(startVerse, endVerse, startTimeMillis, endTimeMillis)
            }
        }
    }

    fun populateStepper() {
        val verseRange = verseRange
        val stepperWidget = findViewById<StepperWidget>(R.id.stepper)
        stepperWidget.stepperItems = verseRange.map { it.toStepperItem() }
        // indexOf returns -1 when initialVerse is not on this page, so max clamps the selection to
        // the first verse.
        stepperWidget.selectedIndex = max(verseRange.indexOf(initialVerse), 0)
        stepperWidget.updateButtons()
    }

    override fun onBackPressed() {
        // Before reciting starts, back leaves the screen as usual. Once it has started, back
        // reopens the footer so the user can pick the end verse instead.
        if (startVerse == null) {
            super.onBackPressed()
        } else {
            findViewById<ConstraintLayout>(R.id.layout_footer).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_login).visibility = View.VISIBLE
            // The "not recited yet" item is prepended, so each page verse sits one index later
            // than it does in populateStepper.
            val stepperItems = listOf(
                StepperWidget.StepperItem(NOT_YET_KEY, getString(R.string.text_not_recited_yet))) + verseRange.map { it.toStepperItem() }
            // After more than a minute of reciting, preselect the last verse of the page.
            val defaultIndex = if (System.currentTimeMillis() > startTimeMillis + 60000) {
                // Example: pressing back 90000 ms after starting selects the page's last verse,
                // while pressing it after 30000 ms selects index 0, "not recited yet".
                stepperItems.lastIndex
            } else {
                0
            }

            val stepperWidget = findViewById<StepperWidget>(R.id.stepper)
            stepperWidget.stepperItems = stepperItems
            stepperWidget.selectedIndex = defaultIndex
            stepperWidget.updateButtons()
            findViewById<TextView>(R.id.text_view_title).text =
                getString(R.string.title_ending_ayah_recite_dialog)
            findViewById<Button>(R.id.button_action).text =
                getString(R.string.button_end_reciting)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // The close icon does nothing except reach the footer hiding below.
            findViewById<ImageView>(R.id.image_view_close) -> {}
            findViewById<Button>(R.id.button_action) -> {
                when {
                    // When not signed in, this launches sign-in and returns early, so the footer
                    // stays visible.
                    !presenter.userFirebaseService.isSignedIn() -> {
                        startActivityForResult(signInClient().signInIntent,
                            RC_SIGN_IN)
                        return
                    }
                    // The first press stores the selected verse and the current time, which moves
                    // the screen into the reciting phase.
                    startVerse == null -> {
                        startVerse = parseVerseKey(
                            findViewById<StepperWidget>(R.id.stepper).selectedKey
                        )
                        startTimeMillis = System.currentTimeMillis()
                    }
                    else -> {
                        submitRecitation()
                    }
                }
            }
            else -> return
        }
        // Every handled branch except the sign-in one ends by hiding the footer.
        findViewById<ConstraintLayout>(R.id.layout_footer).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success the start-verse footer is shown. An unsuccessful task shows a snackbar and
        // records a non-fatal exception in Crashlytics.
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(data, { task ->
                if (task.isSuccessful) {
                    FirebaseAuth.getInstance()
                    showStartState()
                } else {
                    Snackbar.make(findViewById<LinearLayout>(R.id.layout_parent),
                        getString(R.string.authentication_failed),
                        Snackbar.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Task is not successful"))
                }
            }) {
                // The trailing lambda shows its argument's message, or the literal text "null"
                // when that message is absent.
                Snackbar.make(findViewById<LinearLayout>(R.id.layout_parent),
                    it.message ?: "null",
                    Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The key uses the "surah:ayah" form that parseVerseKey splits back apart. The label is the
     * surah name, then " : ", then the ayah number.
     */
    private fun VerseMetaData.toStepperItem(): StepperWidget.StepperItem {
        val surahName =
            presenter.surahRepository.getSurah(this.surahNumber).surahName
        return StepperWidget.StepperItem("$surahNumber:$ayahNumber", buildString {
            append(surahName)
            append(" : ")
            append(ayahNumber)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
    }

    /**
     * Example: "2:255" becomes surah 2, ayah 255. A key without a colon, or with non-numeric
     * parts, throws from the destructuring or from toInt.
     */
    private fun parseVerseKey(key: String): VerseMetaData?{
        return if (key == NOT_YET_KEY){
            null
        } else{
            val (surah, ayah) = key.split(":")
            VerseMetaData(surah.toInt(), ayah.toInt())
        }
    }
}
