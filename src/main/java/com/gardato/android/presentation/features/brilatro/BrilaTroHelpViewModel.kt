package com.gardato.android.presentation.features.brilatro

import app.account2.LogoutUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brilatro.help.observeHelpState as ObserveHelpState
import app.brilatro.help.observeHelpFlows
import help.HelpUiState
import model.HelpEvent as UiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.userinfo.UserInfoRepository as PreferenceWriter

class BrilaTroHelpViewModel(
    private val repository: PreferenceWriter,
    private val sessionManager: LogoutUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Initial state before anything is published: the phone is empty and it is loading.
     */
    private val mutableUiState = MutableStateFlow(HelpUiState(userPhone = "", isLoading = true))
    val uiState: StateFlow<HelpUiState> = mutableUiState.asStateFlow()

    /**
     * Buffered, so events sent while no collector is active wait in the channel. Each event
     * reaches a single collector once.
     */
    private val mutableEventFlow = Channel<UiEvent>(BUFFERED)
    val eventFlow: Flow<UiEvent> = mutableEventFlow.receiveAsFlow()

    init {
        // Runs on the injected dispatcher and is cancelled with viewModelScope when this view
        // model is cleared.
        viewModelScope.launch(ioDispatcher) {
            ObserveHelpState(this@BrilaTroHelpViewModel)
        }
    }

    /** The parts of this view model that the help's flows read and write. */
    internal val getUserUseCase: PreferenceWriter get() = repository
    internal val logoutUseCase: LogoutUseCase get() = sessionManager
    internal val mutableState: MutableStateFlow<HelpUiState> get() = mutableUiState
    internal val events: Channel<UiEvent> get() = mutableEventFlow

    /** Logs the user out; the logout, or its failure, reaches the screen as an event. */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            observeHelpFlows(this@BrilaTroHelpViewModel)
        }
    }
}
