package com.gardato.android.presentation.features.offline

import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.SurveyAvailabilityChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import status.OfflineState

class OfflineViewModel(
    private val networkMonitor: SurveyAvailabilityChecker,
    private val analytics: FirebaseAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The screen starts as OfflineState.IDLE until something updates this flow.
     */
    private val mutableUiState = MutableStateFlow(OfflineState.IDLE)
    val uiState: StateFlow<OfflineState> = mutableUiState.asStateFlow()

    /**
     * Buffered, so events sent with no active collector wait in the channel. Each event reaches a
     * single collector once.
     */
    private val mutableEventFlow = Channel<UiEvent>(BUFFERED)
    val eventFlow: Flow<UiEvent> = mutableEventFlow.receiveAsFlow()
}
