package com.gardato.android.presentation.features.account.delete

import app.account2.LogoutUseCase
import app.state2.DeletionReason
import app.state2.Holding
import app.state2.Outcome
import base.BaseViewModel
import accountdomain.AccountAction as ReasonDispatcher
import accountdomain.removeAccount
import androidx.lifecycle.viewModelScope
import app.base.Failure
import app.state2.Empty
import app.state2.Finished
import app.state2.Started
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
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

    /** The user chose why the account goes: the reasons show with it chosen. */
    fun selectReason(reason: DeletionReason) {
        pendingAction = reason
        updateState(Holding(reason))
    }

    /** With a reason chosen, the deletion asks to be confirmed. */
    fun confirm() {
        if (pendingAction == null) return
        updateState(Empty.INSTANCE)
        analytics.logEvent("screen_view_delete_account_confirm", null)
    }

    /** The confirmation is dismissed: the reasons show again, with the one chosen. */
    fun cancelConfirmation() {
        updateState(Holding(pendingAction))
    }

    /**
     * Removes the account on the server with the chosen reason, then signs the user out here: the
     * stored session and the user's data are cleared. A failed removal keeps the account and the
     * session, shows the reasons again and tells the screen; failures other than the server's
     * answer end the same way.
     */
    fun deleteAccount() {
        val reason = pendingAction ?: return
        viewModelScope.launch(navigator) {
            events.send(Started.INSTANCE)
            try {
                preferences.removeAccount(reason)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                updateState(Holding(reason))
                events.send(Failure)
                return@launch
            }
            repository.execute()
            events.send(Finished.INSTANCE)
        }
    }
}
