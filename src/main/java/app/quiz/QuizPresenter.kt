/*
 * Turns a finished quiz's per-letter attempts into a score and a list of verses with mistakes,
 * saves progress and publishes the outcome through two LiveData fields. endSession first shows the
 * loading state and scores each question by how many wrong tries came before the right answer. It
 * then builds ResultData from those scores. On a Default-dispatcher coroutine it updates the
 * signed-in user's progress and records a fennoria concurrently, then submits a QuizResult with
 * the ID token. Only after that does it post the empty state and the result. The problems property
 * must be assigned before endSession runs, because the submit step reads the property rather than
 * the parameter.
 */
package app.quiz

import android.app.Activity
import androidx.core.util.forEach
import androidx.lifecycle.LifecycleCoroutineScope
import app.core.QuizRemoteDataSource
import app.fennoria.config.MetaDataConstants
import app.data.SurahRepository
import app.data.VerseRepository
import app.device.id.DeviceIdProvider
import app.login.AuthSession
import account.settings.UserSettingsStore
import app.home.BaseState
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.fennoria.data.FennoriaRepository
import app.fennoria.data.UserData
import app.result.ResultData
import app.callback.ErrorListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvevia.funmurojaah.fennoria.Fennoria
import com.lorvevia.funmurojaah.fennoria.FennoriaProgress
import com.lorvevia.funmurojaah.fennoria.SKIP_ATTEMPT
import com.lorvevia.funmurojaah.fennoria.VerseResult
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import com.lorvevia.funmurojaah.quiz.base.Attempt
import com.lorvevia.funmurojaah.quiz.base.MetaData
import com.lorvevia.funmurojaah.quiz.base.QuizResult
import com.lorvevia.funmurojaah.quiz.base.Timestamp
import com.lorvevia.funmurojaah.quiz.base.VerseRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import app.quiz.preference.QuizLevelPreference

class QuizPresenter(
    val verseGateway: VerseRepository,
    private val surahRepository: SurahRepository,
    private val quizRemoteDataSource: QuizRemoteDataSource,
    private val fennoriaGateway: FennoriaRepository,
    private val deviceIdProvider: DeviceIdProvider,
    val userSettingsRepository: UserSettingsStore,
    val userFirebaseService: AuthSession,
    val problemMaker: ProblemFactory,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val throwableRecorder: ErrorListener
) {
    /**
     * Created on first access; endSession fills it with postValue from its background coroutine,
     * after the save and submit steps.
     */
    val resultLiveData by lazy { MutableLiveData<ResultData>() }

    /**
     * endSession first sets this with value, which LiveData allows only on the main thread, and
     * later updates it with postValue from the coroutine.
     */
    val stateLiveData by lazy { MutableLiveData<BaseState>() }

    /**
     * Indexed by verse number minus one when the QuizResult is built; reading it before assignment
     * throws, as with any lateinit property.
     */
    lateinit var problems: List<Problem>

    /** The level last chosen in the preference dialog; the quiz screen sets it. */
    lateinit var levelPreference: QuizLevelPreference

    /**
     * Returns every index in the range when it holds no more than the requested count; otherwise a
     * random subset of exactly that size.
     */
    fun pickRandomIndices(range: IntRange, count: Int): Set<Int> {
        // Works on a copy of the range, so the range itself is untouched. For example, range 1..3
        // with count 5 returns {1, 2, 3}, while 1..10 with count 3 returns three shuffled members.
        val indices = range.toMutableList()
        return if (indices.size <= count) {
            indices.toSet()
        } else {
            indices.shuffle()
            indices.subList(0, count).toHashSet()
        }
    }

    /**
     * Used in endSession for the surah's numberOfVerses when deciding whether the quiz reached the
     * last verse.
     */
    fun getSurahInfo(surahNumber: Int) = surahRepository.getSurah(surahNumber)

    fun endSession(
        surahInfo: QuizData,
        selectedEndVerse: Int,
        quizType: Int,
        attemptHistory: AttemptHistory,
        problems: List<Problem>,
        startTime: Long
    ) {
        // The default (loading) state shows while the result is computed and saved; the empty
        // state and result are published only after the submit step.
        stateLiveData.value = HomeDefaultState

        // quizType 0 selects single-verse mode for getHurfRange; any other value selects the other
        // mode.
        val isSingleVerse = quizType == 0

        var correctCount = 0
        var answeredCount = 0

        attemptHistory.getHurfRange(isSingleVerse).forEach { verseNumber ->
            val problem = problems[verseNumber - 1]

            // The attempt row is found from the problem's own ayah number, converted through
            // toHurfIndex.
            val verseIndex = attemptHistory.toHurfIndex(problem.verse.verseMetaData.ayahNumber - 1)

            problem.questions.forEach { question ->
                val attempt = attemptHistory.hurfAttempts[verseIndex][question.hijaiyIndex]

                // A missing attempt is reported to Crashlytics together with the keys that row
                // does hold. The question is then skipped before answeredCount grows, so it does
                // not pull the average down.
                if (attempt == null) {
                    val attemptKeys =
                        attemptHistory.hurfAttempts[verseIndex].run {
                            var keys = ""
                            // androidx forEach over the row's keys, giving a string such as "0, 3,
                            // ".
                            forEach { key, _ ->
                                keys += "$key, "
                            }

                            keys
                        }

                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("Attempt not found $attemptKeys"))
                    return@forEach
                }

                val attempts = attempt.attemptsInHurf

                // Counts the correct option together with the other options.
                val totalOption = question.otherOptionsText.size + 1
                val correctOption = attempts.last() != SKIP_ATTEMPT

                // a skipped question scores zero; every wrong try lowers the score
                val score =
                    if (!correctOption) {
                        0
                    } else {
                        // With 4 options and the tries [wrong, wrong, right], numerator = 4 - 2 =
                        // 2, so the score is 2 / 4 * 100 = 50. A first-try answer scores 100.
                        val numerator = totalOption - (attempts.size - 1)
                        (numerator.toFloat() / totalOption * 100).toInt()
                    }

                correctCount += score
                answeredCount++
            }
        }

        // Integer average of the per-question scores: 100 and 50 give 150 / 2 = 75. When no
        // question was scored, the result is 0 and there is no division by zero.
        val score = if (answeredCount != 0) correctCount / answeredCount else 0

        val resultVerseRange = attemptHistory.getHurfRange(isSingleVerse)

        val allVerses = mutableListOf<VerseResult>()

        attemptHistory.getHurfRange(isSingleVerse).forEach { verseNumber ->
            val incorrectAttempts = mutableListOf<ViewModelAttempt>()
            // This pass finds the row from the verse number itself, not from a problem's ayah
            // number.
            val verseIndex = attemptHistory.toHurfIndex(verseNumber - 1)
            val verseAttempt = attemptHistory.hurfAttempts[verseIndex]

            verseAttempt.forEach { _, attempt ->
                val attemptInHurf = attempt.attemptsInHurf

                // A skipped letter keeps all its tries, including the skip marker. Otherwise the
                // final, correct try is dropped, so [a, b, c] becomes [a, b] and a first-try
                // answer [c] becomes empty and is left out.
                val cleanAttempts =
                    if (attemptInHurf.last() == SKIP_ATTEMPT) {
                        attemptInHurf
                    } else {
                        attemptInHurf.subList(0, attemptInHurf.lastIndex)
                    }

                if (cleanAttempts.isNotEmpty()) {
                    incorrectAttempts.add(ViewModelAttempt(attempt.hurfIndex, cleanAttempts))
                }
            }

            allVerses.add(VerseResult(verseNumber, incorrectAttempts))
        }

        // Verses whose letters were all answered on the first try are dropped.
        val verseResults = allVerses.filter { it.incorrectAttempts.isNotEmpty() }

        val resultData = ResultData(score, resultVerseRange, verseResults)

        lifecycleCoroutineScope.launch(Dispatchers.Default) {
            // With no signed-in user, no progress is saved and fennoriaId is null, but the submit
            // step still runs.
            val firebaseUser = FirebaseAuth.getInstance().currentUser

            // Started early so the token fetch overlaps the progress writes. It is awaited only
            // inside the timed try block.
            val userToken = async { userFirebaseService.fetchIdToken() }

            val fennoriaId =
                if (firebaseUser != null) {
                    val email = firebaseUser.email ?: ""
                    val uid = firebaseUser.uid
                    val displayName = firebaseUser.displayName ?: ""

                    val userData =
                        (fennoriaGateway.fetchUserData(uid) ?: UserData(email, displayName, mutableMapOf()))
                            .apply {
                                val totalVerse = getSurahInfo(surahInfo.surahNumber).numberOfVerses
                                // Reaching the surah's last verse counts as one more completed
                                // fennoria and stores 0 as the saved end verse, so progress
                                // restarts from the beginning.
                                val isCompleted = selectedEndVerse == totalVerse

                                val selectedEndVerseValue = if (isCompleted) 0 else selectedEndVerse

                                // Example for a 7-verse surah with 2 earlier completions: ending
                                // at verse 7 stores FennoriaProgress(3, 0), while ending at verse
                                // 5 stores FennoriaProgress(2, 5).
                                val surahCompleteCount = this.progressMap[surahInfo.surahNumber]?.completedFennoria ?: 0

                                val completedFennoria = if (isCompleted) surahCompleteCount + 1 else surahCompleteCount

                                progressMap[surahInfo.surahNumber] =
                                    FennoriaProgress(
                                        completedFennoria,
                                        selectedEndVerseValue
                                    )
                            }

                    // The user update and the fennoria record run concurrently; the fennoria id is
                    // the result of the record job, and both are awaited before submitting.
                    val updateUserJob = async { fennoriaGateway.updateUserData(uid, userData) }

                    val fennoria =
                        Fennoria(
                            startTime,
                            System.currentTimeMillis(),
                            resultData.score,
                            resultData.verseRange,
                            resultData.verseResults,
                            MetaDataConstants.metaData
                        )

                    val fennoriaJob =
                        async {
                            fennoriaGateway.addFennoria(uid, surahInfo.surahNumber, fennoria)
                        }

                    updateUserJob.await()
                    fennoriaJob.await()
                } else {
                    null
                }

            // The remote submit, including awaiting the ID token, gets at most 3000 ms; on timeout
            // it is dropped and the state and result updates below still run, while earlier
            // failures inside the try are only reported.
            withTimeoutOrNull(3000L) {
                // verse results only hold verses with mistakes, so the index moves on a match only
                var verseResultIndex = 0
                // Builds one entry per verse in the range. Example: range 1..4 with mistake
                // entries for verses 2 and 4 gives empty entries for verses 1 and 3 and the stored
                // entries for verses 2 and 4.
                val resultVerses =
                    resultData.verseRange
                        .fold(mutableListOf<VerseResult>()) { list, verseNumber ->
                            val verseResult = resultData.verseResults.getOrNull(verseResultIndex)

                            if (verseResult != null && verseResult.verseNumber <= verseNumber) {
                                verseResultIndex++
                                list.add(verseResult)
                            } else {
                                list.add(VerseResult(verseNumber, listOf()))
                            }
                            list
                        }
                val quizResult =
                    QuizResult(
                        surahNumber = surahInfo.surahNumber.toByte(),
                        verseRange = VerseRange(resultData.verseRange.first.toShort(), resultData.verseRange.last.toShort()),
                        timestamp = Timestamp(startTime, System.currentTimeMillis()),
                        metaData =
                            MetaData(
                                MetaDataConstants.metaData.fontVersion.toShort(),
                                MetaDataConstants.metaData.algorithmVersion.toShort()
                            ),
                        level = 10,
                        score = resultData.score.toByte(),
                        verseResults =
                            resultVerses.map { verse ->
                                val problem = this@QuizPresenter.problems[verse.verseNumber - 1]

                                // incorrect attempts only hold missed letters, so the index moves on a match only
                                var attemptIndex = 0
                                val incorrectAttempts =
                                    problem.questions
                                        .fold(mutableListOf<Attempt>()) { list, question ->
                                            var attemptResults: List<String>? = null
                                            // An incorrect attempt is matched to the question
                                            // whose hijaiyIndex it does not exceed. Questions
                                            // without mistakes get an Attempt with null results,
                                            // so every question appears once.
                                            val attempt =
                                                verse.incorrectAttempts
                                                    .getOrNull(attemptIndex)
                                                    ?.takeIf { it.hurfIndex <= question.hijaiyIndex }
                                            if (attempt != null) {
                                                attemptIndex++
                                                attemptResults = attempt.attemptsInHurf
                                            }

                                            list.add(
                                                Attempt(question.hijaiyIndex.toShort(), attemptResults)
                                            )

                                            list
                                        }

                                // Fully qualified to tell this VerseResult apart from the imported
                                // fennoria VerseResult.
                                com.lorvevia.funmurojaah.quiz.base
                                    .VerseResult(verse.verseNumber.toShort(), incorrectAttempts)
                            },
                        id = fennoriaId
                    )

                try {
                    val userIdToken = userToken.await()
                    quizRemoteDataSource.submitQuizResult(userIdToken, deviceIdProvider.getDeviceId(), quizResult)
                } catch (ex: Throwable) {
                    throwableRecorder.onError(ex)
                }
            }

            // These run after the timeout block, so a timeout in submitting still opens the result.
            stateLiveData.postValue(HomeEmptyState)
            // postValue is used because this coroutine runs on Dispatchers.Default, not on the
            // main thread.
            resultLiveData.postValue(resultData)
        }
    }
}
