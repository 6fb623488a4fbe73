package com.gardato.android.presentation.features.brilatro

import app.account2.LogoutUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brilatro.help.ObserveHelpState
import help.HelpUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.collections.PreferenceWriter

class BrilaTroHelpViewModel(
    private val repository: PreferenceWriter,
    private val sessionManager: LogoutUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Initial state before anything is published: the text is empty and the card is shown.
     */
    private val mutableUiState = MutableStateFlow(HelpUiState(text = "", isCardShowing = true))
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
}
