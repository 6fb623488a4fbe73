package com.gardato.android.presentation.features.history

import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.collections.CollectionsTask
import app.history.loadHistory
import app.history.state.HistoryEvent
import app.history.state.HistoryUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HistoryViewModel(
    val repository: CollectionsTask,
    private val scope: CoroutineDispatcher
) : SplashViewState() {
    /** StateFlow para el estado principal de la UI */
    val stateFlow: MutableStateFlow<HistoryUiState> = MutableStateFlow(HistoryUiState.Empty)

    val uiState: StateFlow<HistoryUiState> = stateFlow.asStateFlow()

    /** Canal para eventos únicos */
    val eventChannel = Channel<HistoryEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    /**
     * Each call starts a new load, and overlapping calls are not merged, so whichever load
     * finishes last sets the state.
     */
    fun setLoading(resetSkip: Boolean) {
        viewModelScope.launch(scope) {
            loadHistory(resetSkip)
        }
    }
}
