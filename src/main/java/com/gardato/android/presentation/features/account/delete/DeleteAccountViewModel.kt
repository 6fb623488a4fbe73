package com.gardato.android.presentation.features.account.delete

import app.account2.LogoutUseCase
import app.state2.DeletionReason
import app.state2.Holding
import app.state2.Outcome
import app.base.BaseViewModel
import app.account2.ReasonDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DeleteAccountViewModel(
    val repository: LogoutUseCase,
    val preferences: ReasonDispatcher,
    val analytics: FirebaseAnalytics,
    val navigator: CoroutineDispatcher,
): BaseViewModel() {

    /**
     * Starts as Holding with null, so the screen has a state before any update.
     */
    private val uiState = MutableStateFlow<Outcome>(Holding(null))
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<Outcome>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Null means no deletion reason is held. The property is public and mutable, so any caller may
     * set it.
     */
    var pendingAction: DeletionReason? = null

    /**
     * Replaces the whole state, so the last write wins.
     */
    fun updateState(state: Outcome) {
        uiState.value = state
    }
}
