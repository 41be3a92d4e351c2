/*
 * Runs a quiz over the verses of one surah, where each verse becomes a Problem whose questions are
 * blanks in the verse text, answered by picking from a grid of options. onCreate either restores a
 * saved position or shows QuizPreferenceDialog, and both paths end in startQuiz, which builds the
 * problem list, trims it by level and wires the views. nextQuestion moves questionNumber through
 * the current problem and then moves problemNumber on; refreshQuestionView redraws everything from
 * those two indices. The position, attempts, encouragement target and picked questions are written
 * in onSaveInstanceState and read back in onCreate. Running past the last problem, or confirming
 * exit, hands the state to QuizPresenter.endSession.
 */
package com.lorvevia.funmurojaah.quiz

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView
import com.lorvevia.funmurojaah.result.ResultActivity
import com.lorvevia.funmurojaah.widget.NumberWidget
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.quiz.AttemptHistory
import app.quiz.AutoNextCheckedListener
import app.quiz.DismissDialogRunnable
import app.quiz.Problem
import app.quiz.QuizData
import app.quiz.QuizEventHandler
import app.quiz.QuizOptionClickListener
import app.quiz.QuizPresenter
import app.quiz.QuizResultObserver
import app.quiz.QuizStateObserver
import app.quiz.autonext.AutoNextDialog
import app.quiz.autonext.MessageDialog
import app.quiz.options.OptionAdapter
import app.quiz.options.OptionViewModel
import app.quiz.preference.HardLevel
import app.quiz.preference.EasyLevel
import app.quiz.preference.MediumLevel
import app.quiz.preference.QuizLevel
import app.quiz.preference.QuizPreference
import app.quiz.preference.QuizPreferenceDialog
import app.quiz.preference.QuizLevelPreference
import app.quiz.previousverses.PreviousVersesDialog
import app.result.ResultData
import app.support.GridSpacingDecoration
import app.support.StringColorData
import kotlin.random.Random
import app.core.common.util.colorfy
import androidx.core.content.ContextCompat

/**
 * The activity is its own click listener for the navigation views, so one onClick serves all of
 * them.
 */
class QuizActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Each view getter calls findViewById again, so these identity checks compare against the
     * views of the layout currently set.
     */
    override fun onClick(v: View) {
        if (v == button_next || v == button_no_question) {
            // when the next button is clicked
            nextQuestion()
        } else if (v == layout_prev_verse || v == text_view_prev_verse) {
            // Passes the verses of the problems before the current one; for example, problemNumber
            // 3 gives the verses of problems 0, 1 and 2. Any fragment tagged "fragment_edit_name"
            // is removed before the dialog is shown.
            PreviousVersesDialog(problems.subList(0, problemNumber).map { it.verse })
                .also { f ->
                    supportFragmentManager.findFragmentByTag("fragment_edit_name")?.let {
                        supportFragmentManager.beginTransaction()
                            .remove(it)
                            .commit()
                    }
                }
                .show(supportFragmentManager, "fragment_prev_verses")
        } else if (v == image_view_back || v == image_view_close) {
            // The back arrow and the close button share the exit path with onBackPressed.
            confirmExit()
        }
    }

    // The views of activity_quiz the code names directly.
    private val button_next: FloatingActionButton get() = findViewById(R.id.button_next)
    private val button_no_question: Button get() = findViewById(R.id.button_no_question)
    private val layout_prev_verse: LinearLayout get() = findViewById(R.id.layout_prev_verse)
    private val text_view_prev_verse: UthmanicHafsTextView get() = findViewById(R.id.text_view_prev_verse)
    private val image_view_back: ImageView get() = findViewById(R.id.image_view_back)
    private val image_view_close: Button get() = findViewById(R.id.image_view_close)
    /**
     * Its max is set to totalQuestions in startQuiz, and its value is set in refreshQuestionView.
     */
    private val progress: ProgressBar get() = findViewById(R.id.progress)
    private val text_view_current_verse: UthmanicHafsTextView get() = findViewById(R.id.text_view_current_verse)
    private val checkbox_auto_next: CheckBox get() = findViewById(R.id.checkbox_auto_next)
    private val text_view_title: TextView get() = findViewById(R.id.text_view_title)
    private val recycler_view_option: RecyclerView get() = findViewById(R.id.recycler_view_option)

    /**
     * Read lazily from the launching intent; the !! throws if the extra is absent.
     */
    private val quizBundle: QuizData by lazy {
        intent.getParcelableExtra<QuizData>("QUIZ_BUNDLE_KEY")!!
    }
    /**
     * Being lazy, this keeps the value from its first read, which must come after startQuiz
     * assigns problems. For example, problems with 2, 1 and 4 questions give 7.
     */
    private val totalQuestions: Int by lazy { problems.sumBy { it.questions.size } }
    /**
     * Overwritten from saved state, so the time passed to the result spans recreation of the
     * activity.
     */
    private var startTimestamp = System.currentTimeMillis()
    private lateinit var problems: List<Problem>
    lateinit var quizPresenter: QuizPresenter
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Zero-based index into problems. It may equal problems.size once the last problem is passed,
     * which is the end-of-session condition.
     */
    @JvmField var problemNumber = 0
    /**
     * Index into the current problem's questions. Questions before it count as done in the
     * progress bar, and their blanks are drawn as the original text.
     */
    private var questionNumber = 0
    /**
     * Cleared on every advance. startQuiz uses it to restore the next button after recreation.
     */
    @JvmField var correctlyAnswer = false
    /**
     * The problemNumber at which finishing a problem shows the encouragement dialog.
     */
    private var encourageTarget = 0
    /**
     * This is a placeholder until startQuiz or the saved state supplies the real history.
     */
    @JvmField var attemptRecorder: AttemptHistory = AttemptHistory(1, null, 2)
    @JvmField var progressDialog: ProgressDialog? = null
    private var quizLevel: QuizLevel? = null
    private var startingVerse: Int? = null
    /**
     * Per-verse arrays of the hijaiyIndex values that were picked, restored so that recreation
     * keeps the same questions.
     */
    private var keptQuestions: ArrayList<IntArray>? = null
    private var quizPreferenceDialog: QuizPreferenceDialog? = null

    /**
     * Sends the surah number, the start time and the result to ResultActivity.
     */
    fun launchResult(
        quizActivity: QuizActivity,
        result: ResultData
    ) {
        val intent = Intent(quizActivity, ResultActivity::class.java).apply {
            putExtra("SURAH_NUMBER_KEY", quizBundle.surahNumber)
            putExtra("QUIZ_START_TIME_BUNDLE_KEY", startTimestamp)
            putExtra("RESULT_EXTRA_KEY", result)
        }
        quizActivity.startActivity(intent)
    }

    /**
     * The dialog's own tag is used as its fragment tag.
     */
    fun showAutoNextDialog(quizActivity: QuizActivity) {
        val autoNextDialog =
            AutoNextDialog(QuizEventHandler(quizActivity))
        autoNextDialog.show(
            quizActivity.supportFragmentManager,
            autoNextDialog.tag
        )
    }

    /**
     * With auto-next checked the message lasts 700 ms instead of 1000. The snackbar is centered
     * vertically by overwriting the gravity of its layout params, which are cast to
     * FrameLayout.LayoutParams.
     */
    fun showEncouragement(quizActivity: QuizActivity, isCorrectAnswer: Boolean) {
        val checkBox = findViewById<CheckBox>(R.id.checkbox_auto_next)
        val duration = if (checkBox.isChecked)
            700
        else
            1000
        val message = if (isCorrectAnswer)
            getString(R.string.encourage_correct_answer)
        else
            getString(R.string.encourage_incorrect_answer)
        Snackbar.make(findViewById(R.id.layout_parent), message, duration).also {
            it.setBackgroundTint(ContextCompat.getColor(quizActivity, R.color.colorPrimary))
            val layoutParams = it.view.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            it.view.layoutParams = layoutParams
        }.show()
    }

    /**
     * Kept in a field so that onDestroy can dismiss it.
     */
    fun showLoadingDialog(quizActivity: QuizActivity) {
        progressDialog = ProgressDialog.show(
            quizActivity,
            "",
            quizActivity.getString(R.string.loading_quiz_message),
            true
        )
    }

    /**
     * Jumps to next question if possible.
     * If there is no more, it ends the session.
     */
    fun nextQuestion() {
        // check out of bound
        val presenter = quizPresenter
        // Moves to the next problem when the index is out of range or questionNumber is on the
        // last question. For example, with 3 questions, questionNumber 2 gives 2 <= 2 and moves
        // on, while questionNumber 1 only steps to 2. A problem with no questions gives -1 <= 0,
        // so it moves on too.
        val currentProblems = problems
        if (problemNumber < 0 || currentProblems.size <= problemNumber ||
            currentProblems[problemNumber].questions.size - 1 <= questionNumber
        ) {
            // The next problem starts at its first question.
            questionNumber = 0

            // start a new "problem" or end the test
            if (problemNumber == encourageTarget) {
                // Reached when the problem just finished is the encouragement target.
                val fragmentManager = supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag("fragment_edit_name");
                if (fragment != null) {
                    val fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragment)
                    fragmentTransaction.commit()
                }
                val message = getString(R.string.encourage_to_continue)
                MessageDialog(message)
                    .also { encouragementDialog ->
                        encouragementDialog.show(supportFragmentManager, "fragment_encouragement")
                        // The dialog is dismissed 1500 ms later through a runnable posted on the
                        // parent layout.
                        findViewById<LinearLayout>(R.id.layout_parent)
                            .postDelayed(DismissDialogRunnable(encouragementDialog), 1500L)
                    }
                // nextInt has an exclusive upper bound, so the next target is 3 to 10 problems
                // ahead.
                encourageTarget += Random.nextInt(3, 11)
            }
            problemNumber++
        } else {
            questionNumber++
        }
        correctlyAnswer = false
        // Hidden until a correct answer shows it again.
        button_next.visibility = View.GONE
        refreshQuestionView()

        // The view is redrawn first; refreshQuestionView copes with an index past the end. The
        // session ends only once every problem is passed.
        if (problemNumber < 0 || problems.size <= problemNumber) {
            presenter.endSession(
                quizBundle, problemNumber, questionNumber,
                attemptRecorder, problems, startTimestamp
            )
        }
    }

    /**
     * Redraws the screen from problemNumber and questionNumber alone. Every index into problems is
     * wrapped in runCatching, so an index out of range becomes null or an empty state instead of
     * throwing.
     */
    private fun refreshQuestionView() {
        // update the progress bar
        val currentProgress = problems
            .asSequence()
            .flatMapIndexed { index, problem ->
                if (index < problemNumber) {
                    return@flatMapIndexed 0.until(problem.questions.size).asSequence()
                }
                else {
                    return@flatMapIndexed emptySequence()
                }
            }
            .count() + questionNumber
        // Counts the questions of all earlier problems plus questionNumber. For example, sizes [2,
        // 3, 1] with problemNumber 2 and questionNumber 0 give 5.
        progress.progress = currentProgress

        // setup previous verse
        val previousVerse = runCatching { problems[problemNumber - 1].verse }
            .getOrNull()
        // With problemNumber 0 the index is -1, runCatching yields null, and the previous-verse
        // row is hidden.
        if (previousVerse == null) {
            findViewById<LinearLayout>(R.id.layout_prev_verse).visibility = View.INVISIBLE
            text_view_prev_verse.visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_prev_verse).visibility = View.VISIBLE
            text_view_prev_verse.visibility = View.VISIBLE
            text_view_prev_verse.text = previousVerse.arabicText
            findViewById<NumberWidget>(R.id.text_view_prev_verse_number).apply {
                // problemNumber is the one-based position of the previous problem.
                text = problemNumber.toString()
            }
        }

        // setup verse text view for the given question
        val currentProblem = runCatching { problems[problemNumber] }
            .getOrNull()
        val arabicText = currentProblem
            ?.let { problem ->
                val originalText = problem.verse.arabicText
                // The fold carries the next position in originalText to copy from, and a list of
                // builder positions where each blank begins. Only questions from questionNumber
                // onward become blanks.
                val strBuilder = StringBuilder()
                // It relies on questions ordered by position with ranges that do not overlap;
                // otherwise substring would get a start past its end. For example, text of length
                // 10 with ranges 2..3 and 6..6 copies [0,2) and records 2, adds the two-character
                // blank, copies [4,6) and records 6, adds a blank, then copies the rest from 7.
                val rangeList = problem.questions
                    .asSequence()
                    .withIndex()
                    .filter { it.index >= questionNumber }
                    .map { it.value }
                    .fold(Pair(0, mutableListOf<Int>()),
                        operation = { acc, question ->
                            val index = acc.first
                            val otherIndices = acc.second
                            strBuilder.append(
                                originalText.substring(index, question.hurfCharRange.first)
                            )

                            otherIndices.add(strBuilder.length)
                            strBuilder.append("\uff3f ")
                            Pair(question.hurfCharRange.last + 1, otherIndices)
                        })

                // The tail after the last blank is copied only if any text remains.
                if (rangeList.first < originalText.length) {
                    strBuilder.append(originalText.substring(rangeList.first));
                }

                // Each blank's two characters get a color: the first blank, which is the current
                // question, uses colorPrimary and later ones use textSecondary.
                val colorList = rangeList
                    .second
                    .mapIndexed { index, startIndex ->
                        StringColorData(
                            IntRange(startIndex, startIndex + 1),
                            ContextCompat.getColor(
                                this,
                                if (index == 0) {
                                    R.color.colorPrimary
                                } else {
                                    R.color.textSecondary
                                }
                            )
                        )
                    }

                return@let strBuilder.toString().colorfy(colorList)
            }
        text_view_current_verse.text = arabicText
        // Shows the one-based position of the current problem, or no text once the problems run
        // out.
        findViewById<NumberWidget>(R.id.text_view_current_verse_number).apply {
            text = arabicText
                ?.let {
                    (problemNumber + 1).toString()
                }
        }
        // This hides the current-verse row and separator after the last problem.
        if (arabicText == null) {
            findViewById<LinearLayout>(R.id.layout_current_verse).visibility = View.GONE
            findViewById<View>(R.id.separator_current).visibility = View.GONE
        }

        // get a question or message that there's no more question for the question.
        val optionAdapter = runCatching { problems[problemNumber].questions[questionNumber] }
            .map { currentQuestion ->
                findViewById<LinearLayout>(R.id.layout_no_question).visibility = View.GONE

                // attempts already made on this question
                val attemptsInHurf =
                    attemptRecorder.getViewModelAttempt(problemNumber, currentQuestion.hijaiyIndex)
                        ?.attemptsInHurf
                // Earlier attempts are looked up by problemNumber and the question's hijaiyIndex.
                // The correct text is added to the other options and the list is shuffled on every
                // redraw, so the order changes after recreation.
                val optionTexts = currentQuestion.otherOptionsText + currentQuestion.originalText
                val shuffledOptions = optionTexts.shuffled()

                // Options already tried are tinted as correct or incorrect; options not yet tried
                // get a null color.
                val optionViewModels = shuffledOptions.map { item ->
                    val color = if (attemptsInHurf?.contains(item) == true) {
                        ContextCompat.getColor(
                            this,
                            if (currentQuestion.originalText == item) {
                                R.color.answerCorrect
                            } else {
                                R.color.answerIncorrect
                            }
                        )
                    } else {
                        null
                    }

                    OptionViewModel(item, color)
                }

                // The click listener receives the adapter, the grid, this activity, the view
                // models and the question, so it can judge a pick against the view model list.
                return@map OptionAdapter(optionViewModels)
                    .also {
                        val optionRecyclerView = findViewById<RecyclerView>(R.id.recycler_view_option)
                        it.itemClickListener = QuizOptionClickListener(
                            it,
                            optionRecyclerView,
                            this,
                            optionViewModels,
                            currentQuestion
                        )
                    }
            }
            .getOrElse {
                // Reached when there is no question at the current index. Inside the range this is
                // a verse without questions, and the layout offers button_no_question to skip it.
                // Past the end the layout stays hidden, and an empty adapter clears the grid.
                findViewById<LinearLayout>(R.id.layout_no_question).apply {
                    visibility = if (problemNumber in problems.indices) View.VISIBLE else View.GONE
                }

                OptionAdapter(emptyList())
            }
        findViewById<RecyclerView>(R.id.recycler_view_option)
            .apply { adapter = optionAdapter }
    }

    /**
     * startingVerse is one-based and problemNumber is zero-based, so while still on the first
     * chosen verse the activity closes without asking.
     */
    private fun confirmExit() {
        if (startingVerse != null && startingVerse!! == problemNumber + 1) {
            finish()
        }
        else {
            MaterialAlertDialogBuilder(this).also {
                it.setTitle(getString(R.string.end_session_title))
                it.setMessage(getString(R.string.end_session_description))
                // Cancel only closes the dialog. Confirming ends the session at the current
                // position.
                it.setNegativeButton(getString(R.string.cancel), NoOpClickListener.instance)
                it.setPositiveButton(getString(R.string.end_session_action_yes)) { _, _ ->
                    quizPresenter.endSession(
                        quizBundle, problemNumber, questionNumber,
                        attemptRecorder, problems, startTimestamp
                    )
                }
            }.show()
        }
    }

    /**
     * Must run before any view getter or problem index is used: it sets the layout and builds
     * problems. On recreation the restored position is kept.
     */
    private fun startQuiz(quizLevel: QuizLevel, startVerse: Int) {
        // A level already set was read back from saved state, which also holds the position.
        val restored = this.quizLevel != null
        this.quizLevel = quizLevel
        startingVerse = startVerse
        setContentView(R.layout.activity_quiz)
        if (!restored) {
            // Converts the one-based verse into an index. For example, startVerse 5 gives
            // problemNumber 4, history starting at 5, and a first target of 7 to 14.
            encourageTarget = startVerse - 1
            problemNumber = encourageTarget
            attemptRecorder = AttemptHistory(encourageTarget + 1, null, 2)
            encourageTarget = problemNumber + Random.nextInt(3, 11)
        }
        checkbox_auto_next.isChecked = quizPresenter.userSettingsRepository.cachedSettings()
            .autoNext

        quizPresenter.getSurahInfo(quizBundle.surahNumber)
            .apply {
                text_view_title.text = getString(R.string.surah_name, surahName)
            }
        val surahNumber = quizBundle.surahNumber
        // One problem per verse of the surah, in the order returned.
        problems = quizPresenter.verseGateway.getVersesOfSurah(surahNumber)
            .mapIndexed { n, verse ->
                var problem = quizPresenter.problemMaker.createProblem(verse)
                // A recreated quiz keeps the questions it had picked.
                keptQuestions?.let { kept ->
                    return@mapIndexed Problem.copy(problem, null, problem.questions.filter { it.hijaiyIndex in kept[n] }, 1)
                }

                // Easy picks up to 2 random questions, so 5 questions give 2 and 1 gives 1. Medium
                // picks half, rounded down but at least 1, so 5 give 2. Any other level keeps
                // every question.
                problem = when (quizLevel) {
                    EasyLevel.EASY -> {
                        val pickedQuestions = minOf(2, problem.questions.size)
                            .let { quizPresenter.pickRandomIndices(problem.questions.indices, it) }
                        Problem.copy(
                            problem, null, problem.questions.filterIndexed { index, _ -> index in pickedQuestions }, 1
                        )
                    }
                    MediumLevel.MEDIUM -> {
                        val pickedQuestions = maxOf(1, problem.questions.size / 2)
                            .let { quizPresenter.pickRandomIndices(problem.questions.indices, it) }
                        Problem.copy(
                            problem, null, problem.questions.filterIndexed { index, _ -> index in pickedQuestions }, 1
                        )
                    }
                    else -> {
                        problem // full
                    }
                }
                problem
            }
            .also {
                // The presenter and the activity share the same list.
                quizPresenter.problems = it
                problems = it
            }
        // This is the first read of totalQuestions, so it now counts the trimmed problems.
        progress.apply { max = totalQuestions }
        recycler_view_option.apply {
            // Two columns, with a spacing decoration told the same span count.
            val gridLayoutManager = GridLayoutManager(context, 2)
            layoutManager = gridLayoutManager
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.gridSpacing),
                    gridLayoutManager.spanCount
                )
            )
        }
        // This restores the next button when recreated after a correct answer.
        button_next.visibility = if (correctlyAnswer) View.VISIBLE else View.GONE
        refreshQuestionView()

        findViewById<FloatingActionButton>(R.id.button_next).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_prev_verse).setOnClickListener(this)
        findViewById<UthmanicHafsTextView>(R.id.text_view_prev_verse).setOnClickListener(this)
        findViewById<CheckBox>(R.id.checkbox_auto_next).setOnCheckedChangeListener(
            AutoNextCheckedListener(this)
        )
        findViewById<Button>(R.id.button_no_question).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_view_back).setOnClickListener(this)
        findViewById<Button>(R.id.image_view_close).setOnClickListener(this)


        // The observers are bound to this activity's lifecycle and receive the result and state
        // updates from the presenter.
        quizPresenter.resultLiveData.observe(this, QuizResultObserver(this))
        quizPresenter.stateLiveData.observe(this, QuizStateObserver(this))


        // Logs the surah, the starting verse and the level's verseCount.
        firebaseAnalytics.logEvent("quiz_start", Bundle().apply {
            putInt("surah", quizBundle.surahNumber)
            putInt("starting_verse", startVerse)
            putInt("level", quizLevel.verseCount)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory's result is cast to ScreenComponentImpl to reach logAppVersion and the
        // presenter provider.
        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        firebaseAnalytics = appComponent.logAppVersion()
        quizPresenter = appComponent.quizPresenterProvider.get()
        // Set before the preference dialog below reads the saved level.
        quizPresenter.levelPreference = QuizLevelPreference(this)
        if (savedInstanceState != null) {
            startTimestamp = savedInstanceState.getLong("startTimestamp")
            problemNumber = savedInstanceState.getInt("problemNumber", problemNumber)
            questionNumber = savedInstanceState.getInt("questionNumber", questionNumber)
            correctlyAnswer = savedInstanceState.getBoolean("correctlyAnswer", correctlyAnswer)
            attemptRecorder = savedInstanceState.getParcelable("attemptRecorder")
                ?: AttemptHistory(1, null, 2)
            encourageTarget = savedInstanceState.getInt("encourageTarget", encourageTarget)
            quizLevel = savedInstanceState.getParcelable("quizLevel")
            // Zero is written when no verse was chosen, and it maps back to null here.
            startingVerse = savedInstanceState.getInt("startingVerse", 0)
                .takeIf { it != 0 }
            @Suppress("UNCHECKED_CAST")
            keptQuestions = savedInstanceState.getSerializable("keptQuestions") as ArrayList<IntArray>?
        }

        // Both values are present only after a quiz was started, so startQuiz sees a level already
        // set and keeps the restored position.
        if (quizLevel != null && startingVerse != null) {
            startQuiz(quizLevel!!, startingVerse!!)
        } else {
            if (quizPreferenceDialog == null) {
                val surah = quizPresenter.getSurahInfo(quizBundle.surahNumber)
                quizPreferenceDialog = QuizPreferenceDialog()
                    .also { dialog ->
                        val bundle = Bundle().apply {
                            putParcelable(
                                "EXTRA_KEY",
                                QuizPreference(
                                    surah.surahName,
                                    surah.numberOfVerses,
                                    when (quizPresenter.levelPreference.getLevel()) {
                                        // The stored number is matched against each level's
                                        // verseCount; any other value falls back to Medium. The
                                        // start verse offered defaults to the one after
                                        // quizBundle.lastVerse.
                                        EasyLevel.EASY.verseCount -> EasyLevel.EASY
                                        HardLevel.HARD.verseCount -> HardLevel.HARD
                                        else -> MediumLevel.MEDIUM
                                    },
                                    quizBundle.lastVerse + 1
                                )
                            )
                        }
                        dialog.arguments = bundle
                    }
            }
            quizPreferenceDialog!!
                .apply {
                    // A null result closes the activity. Otherwise the chosen level is saved and
                    // the quiz starts from the chosen verse.
                    listener = { result ->
                        if (result == null) finish()
                        else {
                            quizPresenter.levelPreference.setLevel(result.level.verseCount)
                            startQuiz(result.level, result.startVerse)
                        }
                    }
                }
                .show(supportFragmentManager, quizPreferenceDialog!!.tag)
        }
    }


    override fun onBackPressed() {
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This dismisses a loading dialog that is still showing, so it does not outlive the
        // activity.
        progressDialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("startTimestamp", startTimestamp)
        outState.putInt("problemNumber", problemNumber)
        outState.putInt("questionNumber", questionNumber)
        outState.putBoolean("correctlyAnswer", correctlyAnswer)
        outState.putParcelable("attemptRecorder", attemptRecorder)
        outState.putInt("encourageTarget", encourageTarget)
        outState.putParcelable("quizLevel", quizLevel)
        outState.putInt("startingVerse", startingVerse ?: 0)
        // Easy and Medium pick each verse's questions at random, so the picked ones are kept.
        if (::problems.isInitialized) {
            // Saved only once startQuiz has built problems. For example, problems whose questions
            // have hijaiyIndex 3 and 7, then 1, are saved as [[3, 7], [1]].
            outState.putSerializable("keptQuestions", ArrayList(problems.map { problem -> problem.questions.map { it.hijaiyIndex }.toIntArray() }))
        }
    }

    /**
     * A single shared listener whose onClick does nothing, used for the cancel button.
     */
    private class NoOpClickListener private constructor() : DialogInterface.OnClickListener {
        companion object {
            val instance = NoOpClickListener()
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }
}
