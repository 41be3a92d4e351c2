/*
 * Shows, one verse at a time, the letters a user got wrong in a `ResultData` passed under
 * "RESULT_EXTRA_KEY", for the surah passed under "SURAH_NUMBER_KEY". `onCreate` builds
 * `FennoriaDataSources`, closes the screen on an empty result and otherwise calls `showVerse`. The
 * prev and next buttons shift `currentIndex` and call `showVerse` again. `showVerse` shows the
 * correct verse and maps each incorrect attempt's `hurfIndex` to a character range of the Arabic
 * text. For up to three attempt slots it then renders a colored copy of the verse with the wrong
 * letters put in.
 */
package com.lorvevia.funmurojaah.incorrect_attempt

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.common.util.colorfy
import app.text.toOrdinal
import app.core.ColorRes
import app.core.IdResources
import app.core.LayoutIds
import app.core.StringIds
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.model.SurahMetaData
import app.model.VerseMetaData
import app.fennoria.data.FennoriaDataSources
import app.result.ResultData
import app.support.StringColorData
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt
import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView

class IncorrectAttemptActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var dataSources: FennoriaDataSources

    /**
     * The -1 default marks a missing extra and throws IllegalArgumentException on first read.
     */
    private val surahNumber: Int by lazy {
        intent.getIntExtra("SURAH_NUMBER_KEY", -1).also {
            if (it == -1) throw IllegalArgumentException("surah number not found")
        }
    }

    val attemptResult: ResultData by lazy {
        intent.getParcelableExtra<ResultData>("RESULT_EXTRA_KEY")!!
    }

    /**
     * Needs `dataSources`, so it must first be read after `onCreate` assigns it.
     */
    private val surahMetaData: SurahMetaData by lazy {
        dataSources.surahRepository.getSurah(surahNumber)
    }

    /**
     * These three lists are parallel: index i in each is the text view, label and separator of the
     * same attempt slot.
     */
    private val incorrectTextViews = lazy {
        listOf(
            findViewById<UthmanicHafsTextView>(IdResources.text_view_incorrect_1),
            findViewById<UthmanicHafsTextView>(IdResources.text_view_incorrect_2),
            findViewById<UthmanicHafsTextView>(IdResources.text_view_incorrect_3)
        )
    }

    private val incorrectLabels = lazy {
        listOf(
            findViewById<TextView>(IdResources.text_view_incorrect_1_label),
            findViewById<TextView>(IdResources.text_view_incorrect_2_label),
            findViewById<TextView>(IdResources.text_view_incorrect_3_label)
        )
    }

    private val separators = lazy {
        listOf(
            findViewById<View>(IdResources.separator_1),
            findViewById<View>(IdResources.separator_2),
            findViewById<View>(IdResources.separator_3)
        )
    }

    /**
     * Index into `verseResults`; starts at the first verse.
     */
    private var currentIndex: Int = 0

    fun showVerse() {
        // An index outside `verseResults` returns without touching any view.
        if (currentIndex !in attemptResult.verseResults.indices) return
        val verseResult = attemptResult.verseResults[currentIndex]
        val verseNumber = verseResult.verseNumber

        findViewById<TextView>(IdResources.text_view_subtitle).text = getString(
            StringIds.surah_name, surahMetaData.surahName + " : " + verseNumber
        )
        val verseMetaData = VerseMetaData(surahMetaData.surahNumber, verseNumber)
        val verseText = dataSources.verseGateway.getVerse(verseMetaData).arabicText
        findViewById<UthmanicHafsTextView>(IdResources.text_view_correct).text = verseText

        val incorrectAttemptsInVerse = mutableListOf<Pair<IntRange, ViewModelAttempt>>()
        dataSources.verseGateway.getVerse(verseMetaData).apply {
            // -1 means no value yet, so the first hijaiy character gets `letterIndex` 0.
            var letterIndex = -1
            var beginIndex = -1
            var endIndex = -1
            var incorrectAttemptsInVerseIndex = 0
            // Each hijaiy character advances `letterIndex`. A matched letter opens a range that
            // closes at the next hijaiy character, so it covers the letter plus the marks after
            // it. Attempts are matched in order of `hurfIndex`.
            arabicText.forEachIndexed { index, char ->
                if (dataSources.hijaiyGateway.isHijaiy(char)) {
                    letterIndex++
                    if (beginIndex != -1) {
                        // Example: text "ab'c", with a, b and c hijaiy and one attempt with
                        // `hurfIndex` 1. 'b' opens at index 1, the mark is skipped, and 'c' at
                        // index 3 closes the range 1 until 3, covering "b'".
                        endIndex = index
                        // The attempt index was advanced when the range opened, hence the `- 1`.
                        incorrectAttemptsInVerse.add(beginIndex until endIndex to verseResult.incorrectAttempts[incorrectAttemptsInVerseIndex - 1])
                        beginIndex = -1
                        endIndex = -1
                    }
                    // This check comes after the closing step, so the last open range still closes
                    // at the next letter once all attempts are matched.
                    if (incorrectAttemptsInVerseIndex !in verseResult.incorrectAttempts.indices) return@forEachIndexed
                    // Attempts are compared one at a time in list order, so each letter is checked
                    // only against the next unmatched attempt.
                    if (letterIndex == verseResult.incorrectAttempts[incorrectAttemptsInVerseIndex].hurfIndex) {
                        beginIndex = index
                        incorrectAttemptsInVerseIndex++
                    }
                }
            }
            // A range still open at the end of the text runs to the text's length.
            if (beginIndex != -1) {
                endIndex = arabicText.length
                incorrectAttemptsInVerse.add(beginIndex until endIndex to verseResult.incorrectAttempts[incorrectAttemptsInVerseIndex - 1])
            }
        }
        (0..2).forEach { index ->
            val incorrectTextView = incorrectTextViews.value[index]
            val incorrectLabel = incorrectLabels.value[index]
            val separator = separators.value[index]

            // Each slot starts from a fresh copy of the correct verse, so substitutions from
            // earlier slots do not carry over.
            val stringColorDataList = mutableListOf<StringColorData>()
            val correctBuilder = StringBuilder(verseText)
            incorrectAttemptsInVerse.forEach {
                val range = it.first
                val attempt = it.second
                // An attempt with fewer wrong tries than index + 1 leaves its range unchanged in
                // this slot.
                if (index !in attempt.attemptsInHurf.indices) return@forEach
                val incorrectText = attempt.attemptsInHurf[index]
                // Only the first character of the range is replaced, by the first character of the
                // wrong text; the marks after it stay. The whole range is colored, e.g. "x" on
                // range 1 until 3 gives "ax'c" with indexes 1–2 colored.
                correctBuilder.setCharAt(range.first, incorrectText[0])
                stringColorDataList.add(StringColorData(range, ContextCompat.getColor(this, ColorRes.incorrect)))
            }
            // check null to update UI
            val incorrectText = if (stringColorDataList.isEmpty()) null
            else {
                correctBuilder.toString().colorfy(stringColorDataList)
            }

            // A slot with no substitutions hides its text, label and separator. Visibility is set
            // both ways because `showVerse` runs again for each verse.
            if (incorrectText == null) {
                incorrectTextView.visibility = View.GONE
                incorrectLabel.visibility = View.GONE
                separator.visibility = View.GONE
                return@forEach
            }

            incorrectTextView.visibility = View.VISIBLE
            incorrectLabel.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE

            incorrectTextView.text = incorrectText
            // The label carries the 1-based slot number as an ordinal in the language named by
            // `StringIds.language`.
            incorrectLabel.text =
                getString(StringIds.incorrect_attempt_label, (index + 1).toOrdinal(getString(StringIds.language)))
        }
        // Prev is hidden on the first verse and next on the last; with a single verse both are
        // hidden.
        findViewById<ImageButton>(IdResources.button_prev).visibility = when (currentIndex) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
        findViewById<ImageButton>(IdResources.button_next).visibility =
            when (currentIndex) {
                attemptResult.verseResults.size - 1 -> View.GONE
                else -> View.VISIBLE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_incorrect_attempt)

        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        dataSources = FennoriaDataSources(
            appComponent.appSubcomponent.verseGateway(),
            appComponent.appSubcomponent.surahRepository(),
            appComponent.appSubcomponent.characterSets()
        )

        // This check runs after `dataSources` is assigned, so the read of `surahMetaData` inside
        // `showVerse` can resolve.
        if (attemptResult.verseResults.isEmpty()) {
            finish()
            return
        }
        showVerse()

        findViewById<ImageView>(IdResources.image_view_back).setOnClickListener(this)
        findViewById<ImageButton>(IdResources.button_prev).setOnClickListener(this)
        findViewById<ImageButton>(IdResources.button_next).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(IdResources.image_view_back) -> finish()
            findViewById<ImageButton>(IdResources.button_prev) -> {
                // The buttons are hidden at either end, so navigating by them keeps the index
                // within `verseResults`.
                currentIndex--
                showVerse()
            }
            findViewById<ImageButton>(IdResources.button_next) -> {
                currentIndex++
                showVerse()
            }
        }
    }
}
