package com.gardato.android.presentation.features.offline

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.measurement.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.splash.sources.SurveyAvailabilityChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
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

    /**
     * The user asked to reload the app: checks the connection again. A failure is logged and
     * returns the screen to idle.
     */
    fun retry() {
        viewModelScope.launch(ioDispatcher) {
            try {
                reloadApp()
            } catch (e: Exception) {
                AppLogger.logError(e)
                mutableUiState.value = OfflineState.IDLE
            }
        }
    }

    private suspend fun reloadApp() {
        // Logged before the check starts, so a tap is counted even when the check later times out.
        analytics.logEvent("user_tapped_reload_app", Bundle())
        mutableUiState.value = OfflineState.CHECKING

        // Gives up on the connectivity check after 20 seconds and falls back to idle.
        val online = withTimeoutOrNull(20_000L) {
            networkMonitor.hasItems()
        }
        // A timeout yields null, so null and false both end in IDLE; success only sends ONLINE and
        // leaves the state at CHECKING while the screen closes.
        if (online == true) {
            mutableEventFlow.send(UiEvent.ONLINE)
        } else {
            mutableUiState.value = OfflineState.IDLE
        }
    }
}
