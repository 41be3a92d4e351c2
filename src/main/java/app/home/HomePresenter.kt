package app.home

import account.splash.SplashMessageRepository
import android.app.Application
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.lorvevia.funmurojaah.R
import app.callback.ErrorListener
import app.core.QuizRemoteDataSource
import app.data.QuranPageGateway
import app.data.RecitationHistoryRepository
import app.data.SurahRepository
import app.data.WhatSurahRepository
import app.home.sections.DefaultType
import app.home.sections.ErrorSection
import app.home.sections.HomeSection
import app.home.sections.MessageSection
import app.home.sections.ProgressSection
import app.home.sections.SignInSection
import app.home.sections.SectionItem
import app.kudos.KudosRepository
import app.login.AuthSession
import app.model.VerseMetaData
import app.model.history.DateValue
import app.ui.adapter.TintedIcon
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * The home tab's data: builds today's challenge and kudos sections from the repositories and holds
 * the LiveData the home screen and the kudos dialog observe.
 */
class HomePresenter(
    @JvmField val splashRepository: SplashMessageRepository,
    private val whatSurahRepository: WhatSurahRepository,
    private val quranPageGateway: QuranPageGateway,
    private val recitationSource: RecitationHistoryRepository,
    private val lastReadSource: RecitationHistoryRepository,
    @JvmField val fennoriaRepository: QuizRemoteDataSource,
    private val surahRepository: SurahRepository,
    @JvmField val kudosRepository: KudosRepository,
    @JvmField val userFirebaseService: AuthSession,
    private val errorListener: ErrorListener,
    @JvmField val lifecycleCoroutineScope: LifecycleCoroutineScope,
    @JvmField val application: Application
) {
    /** Language code of the resources the sections were built for. */
    lateinit var language: String

    /**
     * Exposed as a plain CoroutineScope so Java callers such as the kudos dialog can launch in it.
     * Work started here is cancelled with the lifecycle, not with any one dialog.
     */
    @JvmField val scope: CoroutineScope = lifecycleCoroutineScope

    /**
     * Starts as HomeEmptyState so an observer gets a value before any load finishes.
     */
    private val pageLiveData = MutableLiveData<BaseState>(HomeEmptyState)
    @JvmField val sectionsLiveData = MutableLiveData<List<HomeSection?>>()
    /** Today's challenge section, when reloaded alone. */
    @JvmField val todayChallengeLiveData = MutableLiveData<HomeSection?>()
    /** The kudos section, when reloaded alone. */
    @JvmField val kudosSectionLiveData = MutableLiveData<HomeSection?>()
    /** The verse after the last one read, where the recite challenge starts. */
    @JvmField val nextVerseLiveData = MutableLiveData<VerseMetaData>()
    private val kudosStateLiveData = MutableLiveData<KudosState>(KudosReady.instance)

    fun getPageLiveData(): MutableLiveData<BaseState> = pageLiveData

    /** The kudos send state; it starts as KudosReady so a new dialog shows no error. */
    fun getKudosStateLiveData(): MutableLiveData<KudosState> = kudosStateLiveData

    /**
     * Recite and quiz progress of today and this week's guess-the-surah, for a signed-in user; a
     * sign-in row when signed out, a retry row when loading fails.
     */
    suspend fun getTodayChallengeSection(): HomeSection {
        val items: List<SectionItem> = try {
            // A null token means signed out: only the sign-in row is shown, and no challenge
            // repository is asked.
            val token = userFirebaseService.fetchIdToken()
            if (token == null) listOf(SignInSection.instance)
            else listOf(reciteChallenge(token), quizChallenge(), guessSurahChallenge(token))
        } catch (e: Exception) {
            // A failure in any one of the three challenges replaces the whole list with a single
            // retry row, after the error is reported.
            errorListener.onError(e)
            listOf(ErrorSection.instance)
        }
        // These section ids are the keys HomeStateObserver uses to find the view to update.
        return HomeSection(
            "today-challenge-section", DefaultType.instance, items,
            application.getString(R.string.home_today_challenge_title),
            application.getString(R.string.home_today_challenge_subtitle),
            TintedIcon(R.drawable.background_home_today_challenge, null), null
        )
    }

    /**
     * The latest kudos in the app's language, with the button that opens the send dialog. The
     * server gives every user, signed in or not, the kudos sent so far; none yet is no error.
     */
    suspend fun getKudosSection(): HomeSection {
        // language must be set before this call, or reading the lateinit property throws. Unlike
        // the challenge section, a failure here is not caught and reaches the caller.
        val kudos = kudosRepository.getKudos(language)
        // At most KUDOS_SHOWN rows are built, fewer if fewer arrive. An empty list gives a section
        // with no rows.
        val items: List<SectionItem> = kudos.take(KUDOS_SHOWN).map {
            MessageSection(it.message, it.sender, TintedIcon(R.drawable.ic_kudos, R.color.colorPrimary), null, null)
        }
        return HomeSection(
            "kudos-section", DefaultType.instance, items,
            application.getString(R.string.home_kudos_title),
            application.getString(R.string.home_kudos_subtitle),
            TintedIcon(R.drawable.background_home_kudos, null),
            application.getString(R.string.home_kudos_send)
        )
    }

    /** The verses of the page where today's reciting began (or the next verse's page) read today. */
    private suspend fun reciteChallenge(token: String): ProgressSection {
        val today = recitationSource.getTodayRecitations(token)
        val next = surahRepository.resolveVerse(lastReadSource.getLastReadVerse(token))
        // postValue allows this to run off the main thread; observers get the value later on the
        // main thread.
        nextVerseLiveData.postValue(next)
        // The earliest of today's recitations decides the page. The result is null when nothing
        // was read today.
        val firstRead = today.minByOrNull { it.start }?.verseRange?.start
        // A page of 0 or less counts as no page, so the next verse's page is used, as it is when
        // nothing was read today.
        val page = firstRead?.let { quranPageGateway.getPageOfVerse(it) }?.takeIf { it > 0 }
            ?: quranPageGateway.getPageOfVerse(next)
        val range = quranPageGateway.getVerseRangeOfPage(page)
        // The walk asks resolveVerse for each following entry and stops after the entry that
        // reaches range.end. Both page ends are therefore in the list.
        val verses = generateSequence(range.start) { if (it >= range.end) null else surahRepository.resolveVerse(it) }.toList()
        // Bounds are inclusive. A verse covered by several recitations still counts once.
        val read = verses.count { verse -> today.any { verse >= it.verseRange.start && verse <= it.verseRange.end } }
        return ProgressSection(
            "today-challenge-recite", "$read/${verses.size}", read, verses.size,
            application.getString(R.string.home_recite_challenge_title, page),
            application.getString(R.string.home_recite_challenge_subtitle),
            verseLabel(range.start), verseLabel(range.end),
            application.getString(R.string.home_page, page),
            application.getString(if (read == 0) R.string.home_recite_start else R.string.home_recite_continue)
        )
    }

    /** Today's quiz verses and how many of them the user has answered. */
    private fun quizChallenge(): ProgressSection {
        val range = fennoriaRepository.getChallengeRange(today())
        // Both ends count: ayahs 5 to 12 give 8.
        val total = range.end.ayahNumber - range.start.ayahNumber + 1
        // Capped so the label never exceeds the total. For example, 10 answered out of 8 shows
        // 8/8.
        val done = fennoriaRepository.getProgress().coerceAtMost(total)
        return ProgressSection(
            "today-challenge-fennoria", "$done/$total", done, total,
            application.getString(R.string.home_quiz_challenge_title, total),
            application.getString(R.string.home_quiz_challenge_subtitle),
            verseLabel(range.start), verseLabel(range.end),
            surahRepository.getSurah(range.start.surahNumber).surahName,
            application.getString(R.string.home_quiz_start)
        )
    }

    /** This week's verse to guess the surah of, with the clues given so far. */
    private suspend fun guessSurahChallenge(token: String): MessageSection {
        val data = whatSurahRepository.getWhatSurah(token, language).whatSurahData
        // Only the newest clue is shown. It is null when there are no clues.
        return MessageSection(
            data.text, data.clues?.lastOrNull(), TintedIcon(R.drawable.ic_today_challenge, R.color.colorPrimary),
            application.getString(R.string.home_guess_surah_caption),
            application.getString(R.string.home_guess_surah_button)
        )
    }

    private fun verseLabel(verse: VerseMetaData): String =
        surahRepository.getSurah(verse.surahNumber).surahName + " " + verse.ayahNumber

    /**
     * Calendar months run from 0, so +1 gives 1 to 12. The device's default time zone decides the
     * day.
     */
    fun today(): DateValue = Calendar.getInstance().run {
        DateValue(get(Calendar.DAY_OF_MONTH), get(Calendar.MONTH) + 1, get(Calendar.YEAR))
    }

    companion object {
        private const val KUDOS_SHOWN = 5
    }
}
