/*
 * Loads the weekly surah-guessing puzzle for the signed-in user and exposes it to the UI through
 * LiveData and a shared flow, along with loading state and messages. The init block builds the
 * repositories, creating the shared account component only when none exists yet. fetchData sets
 * status to HomeDefaultState, gets an ID token, fetches the puzzle for language, and ends by
 * setting HomeEmptyState. Failures inside fetchData go to ErrorHandler, which posts a generic
 * message. DialogErrorHandler instead emits the exception message as an ErrorEvent, for coroutines
 * such as submitSurah that report through eventFlow.
 */
package app.guess

import app.core.StringIds
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.AppComponentHolder
import app.di.DaggerAppComponent
import app.login.AuthSession
import app.data.SurahRepository
import app.data.WhatSurahRepository
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.home.BaseState
import app.home.HomeDefaultState
import app.home.HomeEmptyState
import app.network.api.ApiHolder
import app.network.api.RetrofitProvider
import app.util.TaggedValue
import com.lorvevia.funmurojaah.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the guess-the-surah screen state: current puzzle in surahData, loading state in status,
 * one-off messages in error, and dialog events through eventFlow.
 */
class GuessSurahViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Attached to fetchData's coroutine, so its failures are reported through error rather than
     * eventFlow.
     */
    private val exceptionHandler = ErrorHandler()
    internal val dialogExceptionHandler = DialogErrorHandler()
    internal val whatSurahRepository: WhatSurahRepository
    internal val accountRepository: AuthSession
    internal val surahRepository: SurahRepository

    /**
     * Must be assigned before fetchData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var language: String

    init {
        val apiProvider: RetrofitProvider = ApiHolder.remoteComponent
        val component = DataComponentImpl(DataModule(), apiProvider, application)
        whatSurahRepository = component.whatSurahRepository()
        // The account component lives in a shared holder, so later view models reuse the first
        // instance instead of building another one.
        if (AppComponentHolder.accountComponent == null) {
            val apiProvider: RetrofitProvider = ApiHolder.remoteComponent
            AppComponentHolder.accountComponent = DaggerAppComponent(apiProvider, application)
        }
        // The non-null assertion relies on the branch above having assigned the component when it
        // was missing.
        accountRepository = AppComponentHolder.accountComponent!!.provideAuthSession()
        surahRepository = component.createSurahRepository()
    }

    private val surahLiveData by lazy {
        MutableLiveData<GuessSurahPuzzle>()
    }
    val surahData: MutableLiveData<GuessSurahPuzzle>
        get() = surahLiveData

    private val statusLiveData by lazy {
        MutableLiveData<BaseState>()
    }
    val status: MutableLiveData<BaseState>
        get() = statusLiveData

    private val errorLiveData by lazy {
        MutableLiveData<TaggedValue<GuessSurahState>>()
    }
    val error: MutableLiveData<TaggedValue<GuessSurahState>>
        get() = errorLiveData

     /**
      * Created with no replay and no extra buffer: emit suspends until every current collector
      * takes the event, and events sent while nobody collects are dropped.
      */
     internal val eventChannel = MutableSharedFlow<GuessSurahEvent>()
     val eventFlow: SharedFlow<GuessSurahEvent> = eventChannel

    fun fetchData() {
        // Runs on Main so the LiveData values can be set directly through value instead of
        // postValue.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            status.value = HomeDefaultState
            val token = accountRepository.fetchIdToken()
            val context = getApplication<Application>()
            if (token != null) {
                whatSurahRepository.getWhatSurah(token, language)
                    .let {
                        // A null result means the repository returned no puzzle; the message is
                        // tagged FinishedState and the current puzzle is left unchanged.
                        if (it == null)
                            error.value = TaggedValue(
                                FinishedState.INSTANCE,
                                context.getString(StringIds.text_guess_surah_no_data),
                                null
                            )
                        else {
                            val data = it.whatSurahData
                            // Combines week, text, clues and submissions from whatSurahData with
                            // the three next-event timestamps held on the outer response.
                            surahData.value =
                                GuessSurahPuzzle(
                                data.week,
                                data.text,
                                data.clues,
                                it.nextVerseTimestamp,
                                it.nextClueTimestamp,
                                it.nextSubmissionTimestamp,
                                data.submissions
                            )
                        }
                    }
            } else  {
                // Without a token nothing is requested; status is reset here because the early
                // return skips the final reset.
                error.value = TaggedValue(
                    IdleState.INSTANCE,
                    context.getString(StringIds.text_login_first),
                    null
                )
                status.value = HomeEmptyState
                return@launch
            }
            status.value = HomeEmptyState
        }
    }

    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val ctx = getApplication<Application>()
            // Clears the loading state, since the failed coroutine never reaches its own reset.
            status.value = HomeEmptyState
            error.value =
                TaggedValue(IdleState.INSTANCE, ctx.getString(R.string.error_unexpected), null)
        }
    }

    /**
     * Used for submissions; it forwards the exception message to eventFlow, and drops the event
     * when the message is null.
     */
    inner class DialogErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            status.value = HomeEmptyState
            // handleException is not a suspend function, so a new coroutine is launched to call
            // the suspending emit.
            viewModelScope.launch {
                val message = exception.message
                if (message != null)
                    eventChannel.emit(ErrorEvent(message))
            }
        }
    }
}
