/*
 * Shows the score of a finished quiz and lists the quizzed verses of one surah, with the wrongly
 * read letters coloured, then handles the follow-up actions on that screen. onCreate reads the
 * surah number, result data and start time from the launching Intent and builds a ResultViewModel
 * from the screen component. It then turns each verse in the result's range into a Spanned by
 * mapping incorrect attempts to character ranges, and hands the list to a VerseAdapter. onClick
 * dispatches by comparing the clicked view with freshly looked-up views: sharing a screenshot,
 * opening the incorrect attempts, retrying via a surah dialog, and the login sheet buttons. Back
 * navigation goes through collapseOrFinish, which expands the hidden login sheet for signed-out
 * users. A Google sign-in returned to onActivityResult resets the event state and saves the result
 * in a coroutine.
 */
package com.lorvevia.funmurojaah.result

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Spanned
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvevia.funmurojaah.incorrect_attempt.IncorrectAttemptActivity
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import com.lorvevia.funmurojaah.fennoria.choose_surah.ChooseSurahDialog
import com.lorvevia.funmurojaah.quiz.QuizActivity

import com.lorvevia.funmurojaah.R
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.result.saveResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.home.HomeDefaultState
import app.quiz.Problem
import app.quiz.QuizData
import app.result.ResultData
import app.result.ResultEventObserver
import app.result.ResultSheetCallback
import app.result.ResultViewModel
import app.result.VerseAdapter
import app.support.StringColorData
import app.core.common.util.colorfy
import app.core.common.util.getScreenshotFromView
import app.core.common.util.handleSignInResult
import app.core.common.util.writeToFile

import java.io.File

class ResultActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Read lazily on first access. A missing extra makes getIntExtra return the -1 default, which
     * becomes an IllegalArgumentException, so every launcher must put SURAH_NUMBER_KEY.
     */
    private val surahNumber: Int by lazy {
        intent.getIntExtra("SURAH_NUMBER_KEY", -1).also { if (it == -1) throw IllegalArgumentException("surah number not found") }
    }

    /**
     * Ekstrak data hasil kuis dari Intent
     */
    private val resultData: ResultData by lazy {
        // The !! makes the first access fail with a NullPointerException when RESULT_EXTRA_KEY is
        // absent.
        intent.getParcelableExtra<ResultData>("RESULT_EXTRA_KEY")!!
    }

    /**
     * waktu mulai kuis
     */
    private val quizStartTime: Long by lazy {
        // Defaults to 0 when the extra is absent; it is only used when saving the result after a
        // successful sign-in.
        intent.getLongExtra("QUIZ_START_TIME_BUNDLE_KEY", 0)
    }

    /**
     * Assigned in onCreate; the lazy problems property and the click handlers read it, so they
     * must not run before onCreate.
     */
    private lateinit var resultPresenter: ResultViewModel

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Holds one Problem per verse of the whole surah, in verse order, so a verse's problem sits at
     * index verseNumber - 1. It is built once, on the first access inside the verse loop.
     */
    private val problems: List<Problem> by lazy { resultPresenter.verseGateway.getVersesOfSurah(surahNumber).map { verse -> resultPresenter.problemMaker.createProblem(verse) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        // inisialisasi analytics dan presenter
        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        // The FirebaseAnalytics instance returned here is the one every click event below logs to.
        firebaseAnalytics = appComponent.logAppVersion()
        resultPresenter = ResultViewModel(appComponent.appSubcomponent.verseGateway(), appComponent.appSubcomponent.surahRepository(), appComponent.appSubcomponent.fennoriaRepository(), appComponent.similarHurfProblemFactoryProvider.get(), lifecycleScope, appComponent.hurfUtilProvider.get())

        // ambil data nama surat
        val surahData = resultPresenter.getSurahMetaData(surahNumber)

        // tampilkan nama surat dan ayat
        findViewById<TextView>(R.id.text_view_title).text = getString(R.string.surah_name, surahData.surahName + " : " + resultData.verseRange.first.toString() + " - " + resultData.verseRange.last.toString())

        // tampilkan skor siswa
        findViewById<TextView>(R.id.text_view_score_value).text = resultData.score.toString()

        // Passed to the adapter together with the spanned list, whose first entry belongs to this
        // verse.
        val firstVerse = resultData.verseRange.first
        // The whole surah in a zero-based list, so verse n is read at index n - 1 in the loop.
        val verses = resultPresenter.verseGateway.getVersesOfSurah(surahNumber)

        // Keys verse results by verse number for lookup inside the range loop; with SparseArray
        // semantics, a later result with the same verse number replaces the earlier one.
        val sparseAttempts = SparseArray<VerseResult>()
        for (attempt in resultData.verseResults) {
            sparseAttempts.append(attempt.verseNumber, attempt)
        }
        val spannedVerses = mutableListOf<Spanned>()

        // susun ayat dengan warna pada huruf-huruf yang salah dibaca
        for (verseNumber in resultData.verseRange) {

            // A verse with no result gives null here and orEmpty turns it into no attempts. For
            // range 3..5 with a result only for verse 4, verses 3 and 5 stay uncoloured.
            val incorrectAttempts = sparseAttempts[verseNumber]?.incorrectAttempts.orEmpty()
            val ayat = verses[verseNumber - 1].arabicText
            val problem = problems[verseNumber - 1]
            val colorIncorrect = ContextCompat.getColor(this, R.color.incorrect)

            // The segments are indexed by the same hijaiyIndex the questions carry, which the
            // hamza neighbour lookup below relies on.
            val ayatList = resultPresenter.hurfUtil.splitVerse(ayat)

            // buat array kesalahan ayat
            val listAttemptsSparse = SparseArray<ViewModelAttempt>()
            for (attempt in incorrectAttempts)
                // Keyed by hurfIndex so each question can find its attempts through its
                // hijaiyIndex.
                listAttemptsSparse.append(attempt.hurfIndex, attempt)

            /* hanya simpan pertanyaan yang memiliki percobaan salah */
            val incorrectQuestions = problem.questions.filter { listAttemptsSparse[it.hijaiyIndex]?.attemptsInHurf?.isNotEmpty() == true }
            // Each remaining question becomes one coloured range. A letter whose attempt entry has
            // an empty attemptsInHurf list was dropped by the filter above and gets no colour.
            val stringColorData = incorrectQuestions.map {
                var hurfCharRange = it.hurfCharRange
                // special case: hamza preceded by a lam in the same word, extend the range to include the lam
                if (resultPresenter.hurfUtil.baseHurf(it.originalText) == '\u0621') {
                    val prevIndex = it.hijaiyIndex - 1
                    val ayatListSize = ayatList.size
                    // The bounds check skips a hamza in the first segment, which has no
                    // predecessor, and a previous index past the end of the segment list.
                    if (prevIndex >= 0 && ayatListSize > prevIndex) {
                        val prevHijaiy = ayatList[prevIndex]
                        // A segment that ends with a space closes its word, so a lam at the end of
                        // the previous word does not extend the range.
                        if (resultPresenter.hurfUtil.baseHurf(prevHijaiy) == '\u0644' && !prevHijaiy.endsWith(' ')) {
                            val offset = prevHijaiy.length
                            // Only the start moves back by the lam segment's length. For example,
                            // range 12..13 after a two-character lam becomes 10..13.
                            hurfCharRange = IntRange(hurfCharRange.first - offset, hurfCharRange.last)
                        }
                    }
                }

                StringColorData(hurfCharRange, colorIncorrect)
            }
            // One Spanned per verse, added in range order, so list position equals verseNumber -
            // firstVerse.
            spannedVerses.add(ayat.colorfy(stringColorData))
        }

        findViewById<RecyclerView>(R.id.recycler_view_result).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = VerseAdapter(firstVerse, spannedVerses)
        }

        // sembunyikan tombol view incorrect jika tidak ada attempt
        if (resultData.verseResults.isEmpty()) {
            findViewById<Button>(R.id.button_view_incorrect_attempt).visibility = View.GONE
        }

        // inisialisasi kelas bottom sheet behaviour dari Material Design Library
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.layout_bottom_sheet))

        // sembunyikan bottom sheet saat pertama kali dimulai
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehavior.addBottomSheetCallback(ResultSheetCallback(this))

        findViewById<ImageView>(R.id.image_view_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_view_share).setOnClickListener(this)
        findViewById<Button>(R.id.button_view_incorrect_attempt).setOnClickListener(this)
        findViewById<Button>(R.id.button_again).setOnClickListener(this)
        findViewById<Button>(R.id.button_login_later).setOnClickListener(this)
        findViewById<Button>(R.id.button_login_now).setOnClickListener(this)


        // Events are observed with this activity as owner; onActivityResult later writes
        // HomeDefaultState into the same LiveData.
        resultPresenter.getEvents().observe(this, ResultEventObserver<Any>(this))
    }

    override fun onClick(v: View) {

        // Each branch looks its view up again and compares it with the clicked view; clicks on any
        // other view fall into the empty else branch.
        when (v) {
            findViewById<ImageView>(R.id.image_view_back) -> {
                collapseOrFinish()
            }

            findViewById<ImageView>(R.id.image_view_share) -> {
                /* fitur membagikan screenshot skor dan nilai siswa ke aplikasi lain yang terdapat di perangkat*/
                val screenshotPath = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "result_screenshot.jpg")
                Log.d("ResultActivity", screenshotPath.absolutePath)
                // ambil screenshot
                val parentLayout = findViewById<CoordinatorLayout>(R.id.layout_parent)
                // Captures the whole parent layout, passing whitePrimary as the colour argument.
                val screenshotBitmap = parentLayout.getScreenshotFromView(ContextCompat.getColor(applicationContext, R.color.whitePrimary))
                writeToFile(screenshotPath, screenshotBitmap)

                // The authority is the package name plus ".provider" and has to match the
                // FileProvider declared for the app, or getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    screenshotPath
                )
                val surahData = resultPresenter.getSurahMetaData(surahNumber)
                // atur intent data yang akan dibagikan ke aplikasi lain
                val screenshotIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_result_title, surahData.surahName))
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_result_description, surahData.surahName))
                    putExtra(Intent.EXTRA_STREAM, photoURI)
                    type = "image/*"
                    // Without this flag, the receiving app could not open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                }
                startActivity(Intent.createChooser(screenshotIntent, getString(R.string.share_result_chooser_title)))

                // catat interaksi di Firebase Analytics
                with(firebaseAnalytics) {
                    // Every branch logs the same "user_click" event; only ITEM_NAME tells the
                    // actions apart.
                    val eventTrack = Bundle()
                    eventTrack.putString(FirebaseAnalytics.Param.ITEM_NAME, "share quiz result")
                    logEvent("user_click", eventTrack)
                }
            }
            findViewById<Button>(R.id.button_view_incorrect_attempt) -> {
                // Forwards the same extras, under the same keys this activity read them from.
                startActivity(
                    Intent(this, IncorrectAttemptActivity::class.java)
                        .putExtra("SURAH_NUMBER_KEY", surahNumber)
                        .putExtra("RESULT_EXTRA_KEY", resultData)
                )
            }
            findViewById<Button>(R.id.button_again) -> {
                /* tampilkan dialog pemilihan surat untuk mengulang kuis */
                val surahData = resultPresenter.getSurahMetaData(surahNumber)
                val dialog = ChooseSurahDialog()

                // The callback runs with the surah the user picked in the dialog.
                dialog.init(surahData) { selectedSurah ->
                    // cari pasal terakhir surat yang dipilih di progres fennoria
                    with(resultPresenter) {
                        // This local shadows the activity's surahNumber, so inside this block it
                        // means the selected surah.
                        val surahNumber = selectedSurah.surahNumber
                        val userData = fennoriaGateway.getUserData()
                        // The value is null when there is no user data or no progress entry for
                        // that surah; the quiz then falls back to collapseOrFinish.
                        val lastVerse = userData?.progressMap?.get(surahNumber)?.lastVerse
                        if (lastVerse != null) {
                            // buat kuis baru berdasarkan surat dan pasal baru
                            val quizData = QuizData(selectedSurah.surahNumber, lastVerse)
                            val retryIntent = Intent(dialog.context, QuizActivity::class.java).putExtra(
                                "QUIZ_BUNDLE_KEY", quizData
                            )
                            // The quiz is started from the dialog's context, and finish removes
                            // this result screen so back does not return to it.
                            dialog.startActivity(retryIntent)
                            finish()
                            with(firebaseAnalytics) {
                                val eventTrack = Bundle()
                                eventTrack.putString(FirebaseAnalytics.Param.ITEM_NAME, "play again")
                                logEvent("user_click", eventTrack)
                            }
                        } else {
                            // With no recorded progress, the flow behaves like pressing back: the
                            // login sheet for signed-out users, otherwise leaving.
                            collapseOrFinish()
                        }
                    }
                }
                dialog.show(supportFragmentManager, dialog.tag)

            }
            findViewById<Button>(R.id.button_login_later) -> {
                // finish only schedules the activity's end, so the analytics logging below still
                // runs.
                finish()
                with(firebaseAnalytics) {
                    val eventTrack = Bundle()
                    eventTrack.putString(FirebaseAnalytics.Param.ITEM_NAME, "login later")
                    logEvent("user_click", eventTrack)
                }
            }
            findViewById<Button>(R.id.button_login_now) -> {

                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(signInClient.signInIntent, 1)
                // catat interaksi di Firebase Analytics
                // tentukan item yang diklik pengguna
                with(firebaseAnalytics) {
                    val eventTrack = Bundle()
                    eventTrack.putString(FirebaseAnalytics.Param.ITEM_NAME, "login now")
                    logEvent("user_click", eventTrack)
                }
            }

            else->{}
        }
    }


    override fun onBackPressed() {
        // The system back press follows the same path as the back icon, so signed-out users see
        // the login sheet before leaving.
        collapseOrFinish()
    }

    /**
     * Shows the login sheet when the user is not signed in, otherwise finishes the activity.
     */
    private fun collapseOrFinish() {

        // tampilkan sheet login hanya jika belum login
        val auth = FirebaseAuth.getInstance()
        // Only a signed-out user is kept here and shown the login sheet; a signed-in user leaves
        // directly.
        if (auth.currentUser == null) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored.
        if (requestCode == 1) {
            // The first lambda receives an object with isSuccessful. The second receives an
            // exception and shows its message, or the text "null" when the message is null.
            handleSignInResult(data,
                {
                    if (it.isSuccessful) {
                        // Resets the event state before the result is saved in a coroutine tied to
                        // this activity's lifecycle.
                        resultPresenter.getEvents().value = HomeDefaultState

                        // simpan hasil kuis
                        lifecycleScope.launch { resultPresenter.saveResult(resultData, surahNumber, quizStartTime, this) }
                    } else {
                        // An unsuccessful result shows a short snackbar and records an
                        // IllegalStateException to Crashlytics.
                        Snackbar.make(findViewById<CoordinatorLayout>(R.id.layout_parent), getString(R.string.authentication_failed), Snackbar.LENGTH_SHORT).show()
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Task is not successful"))
                    }
                },
                { exception ->
                    Snackbar.make(findViewById<CoordinatorLayout>(R.id.layout_parent), exception.message ?: "null", Snackbar.LENGTH_SHORT).show()
                }
            )


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a progress dialog that is still showing when the activity is destroyed; the
        // safe call skips this when none was shown.
        progressDialog?.dismiss()
    }

    /**
     * Built lazily on the first login click; it requests an ID token for the default web client id
     * and the user's email.
     */
    private val signInClient by lazy {
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            )
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )

    }

    @JvmField var progressDialog: ProgressDialog? = null

    companion object {
        @JvmStatic
        fun showProgressDialog(activity: ResultActivity) {

            // Shows an indeterminate dialog with an empty title and the loading message, bound to
            // the given activity.
            activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.loading_result_message), true)
        }
    }
}
