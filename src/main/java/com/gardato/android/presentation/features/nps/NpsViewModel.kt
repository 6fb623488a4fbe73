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
import app.collections.PreferenceWriter
import reporting.CrashReporter
import app.nps3.InviteAction
import app.nps3.NpsUiState
import app.nps.NpsTask

class NpsViewModel(
    private val feedbackRepository: NpsTask,
    private val sessionManager: PreferenceWriter,
    private val surveyRepository: NpsTask,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter,
) : SplashViewState() {

    init {
        // Kotlin runs init blocks and property initializers in declaration order. This launch
        // therefore happens before mutableUiState and mutableEventFlow below are assigned.
        viewModelScope.launch(ioDispatcher) {
            ObserveNpsFlow(this@NpsViewModel)
        }
    }

    private val mutableUiState = MutableStateFlow(NpsUiState.initial)
    val uiState: StateFlow<NpsUiState> = mutableUiState.asStateFlow()

    /**
     * Buffered, so events sent while the UI is not collecting are held. Each one is delivered to
     * one collector only.
     */
    private val mutableEventFlow = Channel<InviteAction>(BUFFERED)
    val uiEvent = mutableEventFlow.receiveAsFlow()

    fun submit(inviteActionResult: InviteAction) {
        // Each call launches its own coroutine, so repeated submits can run at the same time.
        viewModelScope.launch(ioDispatcher) {
            SubmitNpsAnswer(this@NpsViewModel, inviteActionResult)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // update retries the copy atomically, so a concurrent change to other fields is not
        // overwritten.
        mutableUiState.update { it.copy(isLoading = isLoading) }
    }
}
