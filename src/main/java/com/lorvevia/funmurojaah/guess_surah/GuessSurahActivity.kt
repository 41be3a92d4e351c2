/*
 * Runs a screen where the user guesses which surah and verse number a shown verse text comes from,
 * and submits the guess through the view model. onCreate registers observers for error, loading
 * status and surahData, plus a collector for submission events, then calls fetchData to load the
 * first data. Each surahData emission rebuilds the title, verse text, clues, solved state and
 * submit button, and starts DhmsCountDownTimer lifecycle observers. Those timers are held in one
 * shared list so the next emission can stop them, and the progressDialog reference is shared by
 * showProgress, the status observer and onDestroy.
 */
package com.lorvevia.funmurojaah.guess_surah

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvevia.funmurojaah.R
import app.countdown.CountdownFinisher
import app.countdown.DhmsBinder
import app.databinding.ActivityGuessSurahBinding
import app.guess.ErrorEvent
import app.guess.GuessSurahEvent
import app.guess.GuessSurahViewModel
import app.guess.RetryButtonUpdater
import app.guess.SubmissionEvent
import app.guess.SurahLabelUpdater
import app.guess.submitSurah
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorvevia.funmurojaah.countdown.DhmsCountDownTimer
import com.lorvevia.funmurojaah.guess_surah.clue.ClueWidget
import com.lorvevia.funmurojaah.fennoria.choose_surah.ChooseSurahDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GuessSurahActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun getBindingOf(activity: GuessSurahActivity) = activity.binding
    }

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while the binding and timers are rebuilt.
     */
    private val viewModel: GuessSurahViewModel by viewModels()

    private lateinit var binding: ActivityGuessSurahBinding
    private var progressDialog: ProgressDialog? = null
    /** The countdowns of the last surahData emission; the next emission stops them first. */
    private val timers = mutableListOf<DhmsCountDownTimer>()

    private fun showChooseSurahDialog() {
        // A new dialog instance is created and shown on every click of editTextSurah.
        ChooseSurahDialog().also { dialog ->
            dialog.init(null, true, SurahLabelUpdater(this))
            dialog.show(supportFragmentManager, dialog.getTag())
        }
    }

    /**
     * Builds the dialog but shows it only for a wrong submission or an ErrorEvent. A fully correct
     * answer and any other event type return before show(). The surah is checked first: a result
     * of (true, false) shows the incorrect-verse message, while (false, true) and (false, false)
     * both show the incorrect-surah message.
     */
    private fun showSubmissionResult(event: GuessSurahEvent) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.title_guess_surah_submission_result))
        builder.setPositiveButton(getString(R.string.okay)) { dialog, _ -> dialog.dismiss() }

        when (event) {
            is SubmissionEvent -> {
                // The first component of result is the surah check and the second is the verse
                // check.
                val (surahCorrect, verseCorrect) = event.result

                if (!surahCorrect || !verseCorrect) {
                    // only show alert when answer's not correct
                    if (!surahCorrect) {
                        builder.setMessage(getString(R.string.guess_surah_incorrect_surah))
                    } else {
                        builder.setMessage(getString(R.string.guess_surah_incorrect_verse))
                    }
                } else return
            }
            is ErrorEvent -> {
                builder.setMessage(event.description)
            }
            else -> return
        }

        builder.show()
    }

    private fun showProgress() {
        // The earlier dialog is dismissed before its reference is replaced, so repeated loading
        // states do not leave an unreachable dialog on screen.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog.show(
            this,
            "",
            getString(R.string.text_loading), true
        )
    }

    private fun scheduleClue(
        clueNumber: Int,
        clueWidget: ClueWidget,
        clueText: String?,
        nextClueEpochMillis: Long?
    ) {
        // If the clue text is present it is shown at once. If not, a one-second countdown to
        // nextClueEpochMillis fills the header and refetches when it finishes. If both are null,
        // the widget is left unchanged.
        if (clueText == null) {
            nextClueEpochMillis?.let { epochMillis ->
                val timer = DhmsCountDownTimer(
                    epochMillis,
                    1000L,
                    { dhms ->
                        clueWidget.setClue(
                            clueNumber,
                            getString(R.string.clue_header, dhms.toString())
                        )
                    },
                    // auto refresh when clue time elapsed
                    { viewModel.fetchData() }
                )
                // The timer is added to timers so the next surahData emission stops it and removes
                // it from the lifecycle.
                lifecycle.addObserver(timer.also { timers += it })
            }
        } else {
            clueWidget.setClue(clueNumber, clueText)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.buttonSubmit -> {
                // no selected surah falls back to 0
                val surahNumber =
                    binding.editTextSurah.getTag(R.id.selected_verse) as? Int ?: 0
                val verseNumber = binding.numberStepper.value

                // toByte and toShort narrow the values. Surah numbers up to 127 pass unchanged,
                // and the stepper range 1..300 fits in a Short.
                viewModel.submitSurah(surahNumber.toByte(), verseNumber.toShort())
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Called when there is no submission wait, and again when the retry countdown finishes.
     */
    private fun resetSubmitButton() {
        binding.buttonSubmit.text = getString(R.string.button_guess)
        binding.buttonSubmit.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuessSurahBinding.inflate(layoutInflater)

        setContentView(binding.root)

        viewModel.apply {
            // The language is set before any observer fires and before fetchData is called at the
            // end of onCreate.
            language = getString(R.string.language)
            // observe data
            error.observe(this@GuessSurahActivity) { tv ->
                binding.layoutMessage.visibility = View.VISIBLE
                // The error's tag becomes the title of the message layout, which stays visible
                // once shown.
                binding.textViewMessageTitle.text = tv.tag
            }

            status.observe(this@GuessSurahActivity) {
                when (it) {
                    // HomeDefaultState opens a loading dialog, closing an earlier one, and
                    // HomeEmptyState closes it.
                    HomeDefaultState -> showProgress()
                    HomeEmptyState -> progressDialog?.dismiss()
                    else -> {
                        // catch all
                    }
                }
            }

            // observe submission events
            lifecycleScope.launch {
                // Collection runs only while the activity is at least STARTED, so result dialogs
                // are not shown while it is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventFlow.collect { event ->
                        showSubmissionResult(event)
                    }
                }
            }
        }

        binding.apply {
            // The stepper is limited to verse numbers 1 through 300.
            numberStepper.range = 1..300
            numberStepper.setValue(0, false)
            editTextSurah.setOnClickListener { showChooseSurahDialog() }

            viewModel.surahData.observe(this@GuessSurahActivity) { surahData ->
                binding.textViewTitle.text = getString(R.string.title_guess_surah, surahData.week)

                // Each surahData emission stops and removes the previous emission's timers
                // before it adds its own, so a refresh from fetchData does not stack them.
                timers.onEach { it.onStop(this@GuessSurahActivity); lifecycle.removeObserver(it) }.clear()
                // This is the countdown to the next verse; fetchData is handed to
                // CountdownFinisher to refresh the data.
                lifecycle.addObserver(
                    DhmsCountDownTimer(
                        surahData.nextVerseTimestamp,
                        1000L,
                        DhmsBinder(dhmsView),
                        CountdownFinisher(dhmsView) { viewModel.fetchData() }
                    ).also { timers += it }
                )

                binding.textViewVerse.text = surahData.text

                // determine which clue to be shown
                val clue1: String?
                val clue2: String?

                val clues = surahData.clues
                // If clues is null or empty, clue2 is hidden and clue1 gets a countdown if there
                // is a timestamp. With ["a"], clue1 shows "a" and clue2 stays visible with a
                // countdown. With ["a", "b", "c"], only the first two are used.
                if (clues.isNullOrEmpty()) {
                    clue1 = null
                    clue2 = null
                    binding.clue2.visibility = View.GONE
                } else {
                    if (clues.size >= 2) {
                        clue1 = clues[0]
                        clue2 = clues[1]
                    } else {
                        clue1 = clues[0]
                        clue2 = null
                    }
                    binding.clue2.visibility = View.VISIBLE
                    // Both clue widgets count down to the same nextClueTimestamp.
                    scheduleClue(2, binding.clue2, clue2, surahData.nextClueTimestamp)
                }
                scheduleClue(1, binding.clue1, clue1, surahData.nextClueTimestamp)

                // A solved surah fills the field and stores its number in the tag that onClick
                // reads, then disables the field so it can't be changed.
                surahData.solvedSurah?.let { surahNumber ->
                    val surah = viewModel.surahRepository.getSurah(surahNumber.toInt())
                    binding.editTextSurah.setText(
                        "${surah.surahNumber} : ${surah.surahName}"
                    )
                    binding.editTextSurah.setTag(R.id.selected_verse, surah.surahNumber)

                    binding.editTextSurah.isEnabled = false
                }

                // The solved view appears only when both a verse and a surah are
                // solved; otherwise the run block hides the solved text and shows the submit
                // button.
                surahData.solvedVerse?.let { verse ->
                    surahData.solvedSurah?.let {
                        binding.textViewSolved.visibility = View.VISIBLE
                        // The stepper is moved to the solved verse number.
                        binding.numberStepper.setValue(verse.toInt(), true)
                        binding.buttonSubmit.visibility = View.GONE
                    }
                } ?: run {
                    binding.textViewSolved.visibility = View.GONE
                    binding.buttonSubmit.visibility = View.VISIBLE
                }

                // While a submission wait is active, submit stays disabled. RetryButtonUpdater
                // receives the ticks, and resetSubmitButton re-enables the button at the end.
                surahData.nextSubmissionTimestamp?.let { epochMillis ->
                    binding.buttonSubmit.isEnabled = false
                    val timer = DhmsCountDownTimer(
                        epochMillis,
                        1000L,
                        RetryButtonUpdater(this@GuessSurahActivity),
                        { resetSubmitButton() }
                    )
                    lifecycle.addObserver(timer.also { timers += it })
                } ?: run {
                    resetSubmitButton()
                }

            }

            // The click listener is set once here rather than on every emission, and onClick
            // handles only buttonSubmit.
            binding.buttonSubmit.setOnClickListener(this@GuessSurahActivity)

        }

        // Called only after every observer is registered, so the first load's status, error and
        // data all reach the UI.
        viewModel.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing progress dialog from outliving the activity's window.
        progressDialog?.dismiss()
    }

}
