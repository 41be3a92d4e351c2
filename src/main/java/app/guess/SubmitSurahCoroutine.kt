/*
 * Sends a guess of surah and verse for the current week and updates the cached puzzle with the
 * result. The outcome is emitted first as a SubmissionEvent. The puzzle is then rebuilt with the
 * new submission appended and the returned next-submission timestamp. Failures go to
 * dialogExceptionHandler, which clears the loading state and emits the exception message.
 */
package app.guess

import app.core.StringIds
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmission
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun GuessSurahViewModel.submitSurah(surah: Byte, verse: Short) {
    viewModelScope.launch(Dispatchers.Main + dialogExceptionHandler) {
        status.value = HomeDefaultState
        val token = accountRepository.fetchIdToken()
        val context = getApplication<Application>()
        if (token != null) {
            // With no puzzle loaded yet, week 0 is sent.
            val week = surahData.value?.week ?: 0
            whatSurahRepository.submitWhatSurah(WhatSurahSubmissionRequest(token, week, surah, verse))
                .also {
                    // Captured before emit, which can suspend until collectors have received the
                    // event.
                    val puzzle = surahData.value;
                    eventChannel.emit(SubmissionEvent(it.whatSurahSubmissionResult))
                    if (puzzle != null) {
                        // Copies into a new list instead of changing the existing one, so the
                        // previous GuessSurahPuzzle value stays unchanged.
                        val newSubmissions = puzzle.submissions?.let {ArrayList(it)} ?: ArrayList()
                        newSubmissions.add(
                            WhatSurahSubmission(
                                surah,
                                verse,
                                it.whatSurahSubmissionResult
                            )
                        )
                        // Only the submission timestamp and the submission list change; all other
                        // fields are copied from the previous puzzle.
                        surahData.value =
                            GuessSurahPuzzle(
                            puzzle.week,
                            puzzle.text,
                            puzzle.clues,
                            puzzle.nextVerseTimestamp,
                            puzzle.nextClueTimestamp,
                            it.nextSubmissionTimestamp,
                            newSubmissions
                    )}
                }
        } else  {
            // Unlike fetchData, a missing token is reported through eventFlow rather than through
            // error.
            eventChannel.emit(ErrorEvent(context.getString(StringIds.text_login_first)))
            status.value = HomeEmptyState
            return@launch
        }
        status.value = HomeEmptyState
    }
}
