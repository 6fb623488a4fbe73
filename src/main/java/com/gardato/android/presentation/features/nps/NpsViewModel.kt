package com.gardato.android.presentation.features.nps

import androidx.lifecycle.viewModelScope
import app.nps.coroutines.ObserveNpsFlow
import app.nps.coroutines.SubmitNpsAnswer
import app.base.SplashViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.userinfo.UserInfoRepository
import app.crash.CrashReporter
import app.nps3.InviteAction
import app.nps3.NpsUiState
import app.nps.NpsTask
import app.nps.coroutines.CollectEnabledLambda
import app.nps.coroutines.ObserveNpsStateLambda
import app.nps3.InviteDismissed

class NpsViewModel(
    internal val feedbackRepository: NpsTask,
    internal val sessionManager: UserInfoRepository,
    internal val surveyRepository: NpsTask,
    private val ioDispatcher: CoroutineDispatcher,
    internal val crashReporter: CrashReporter,
) : SplashViewState() {

    internal val mutableState = MutableStateFlow(NpsUiState.initial)
    val uiState: StateFlow<NpsUiState> = mutableState.asStateFlow()

    /**
     * Buffered, so events sent while the UI is not collecting are held. Each one is delivered to
     * one collector only.
     */
    internal val events = Channel<InviteAction>(BUFFERED)
    val uiEvent = events.receiveAsFlow()

    init {
        // Placed after the state and the events, so the launch finds them assigned.
        viewModelScope.launch(ioDispatcher) {
            ObserveNpsFlow(this@NpsViewModel)(this)
        }
    }

    fun submit(inviteActionResult: InviteAction) {
        // Each call launches its own coroutine, so repeated submits can run at the same time.
        viewModelScope.launch(ioDispatcher) {
            SubmitNpsAnswer(this@NpsViewModel, inviteActionResult)(this)
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        // update retries the copy atomically, so a concurrent change to other fields is not
        // overwritten.
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    /** The user picked a score, from 0 to 10. */
    fun selectScore(score: Int) {
        mutableState.update { it.copy(score = score) }
    }

    /** The user's optional comment, as typed. */
    fun changeComment(comment: String) {
        mutableState.update { it.copy(surveyMessage = comment) }
    }

    /** Checks or unchecks "don't show again", and saves the choice. */
    fun toggleNeverShowAgain() {
        // The toggled value is computed once, so the state and the saved flag agree.
        val neverShowAgain = !mutableState.value.checkNotShowAgain
        mutableState.update { it.copy(checkNotShowAgain = neverShowAgain) }
        viewModelScope.launch(ioDispatcher) {
            CollectEnabledLambda(this@NpsViewModel, neverShowAgain)(this)
        }
    }

    /**
     * Sends the survey: the response is handed to the background work that delivers it, and the
     * screen closes once it is; a failure shows an error.
     */
    fun send() {
        viewModelScope.launch(ioDispatcher) {
            ObserveNpsStateLambda(this@NpsViewModel)(this)
        }
    }

    /** The user closes the survey without sending it. */
    fun close() {
        submit(InviteDismissed)
    }
}
