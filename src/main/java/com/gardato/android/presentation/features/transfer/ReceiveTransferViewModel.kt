/*
 * Loads the transfer named in the saved state as soon as the view model is created, then handles
 * the screen's actions. Accepting or cancelling updates the transfer's status through the
 * repository, while reject and close actions only toggle showRejectDialog. The UI reads uiState,
 * and one-time outcomes go out as navigation events over an unbuffered channel. Each action is
 * logged with the transaction and sender ids held in uiState at that moment, so an action taken
 * before loading finishes logs the values from the initial state.
 */
package com.gardato.android.presentation.features.transfer

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.collections.CollectionsTask as TransferRepository
import app.domain.TransferDetailDomainModel
import kotlinx.coroutines.CancellationException
import transfer.Action
import transfer.ui.ReceiveTransferUiState
import transfer.ui.TransferStatus

class ReceiveTransferViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val transferRepository: TransferRepository,
    private val userRepository: TransferRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val scheduler: CoroutineDispatcher
) : BaseViewModel() {

    private val _uiState: MutableStateFlow<ReceiveTransferUiState> =
        MutableStateFlow(ReceiveTransferUiState("", "", "", false, true))
    val uiState: StateFlow<ReceiveTransferUiState> = _uiState.asStateFlow()

    // Channel for one-time events.
    private val _events: Channel<Event> = Channel()
    val events = _events.receiveAsFlow()

    fun handleAction(action: Action) {
        when (action) {
            Action.AcceptTransfer -> {
                logEvent("clicked_accept_transfer")
                viewModelScope.launch(scheduler) {
                    // On Left nothing is sent and the screen stays as it is; unlike sendAction, a
                    // success logs no outcome event before navigating.
                    transferRepository.updateTransfer(
                        transferId = savedStateHandle.transferId,
                        status = TransferStatus.Accepted.value
                    ).fold(
                        ifLeft = { },
                        ifRight = { _events.send(Event.NavigateToTransfer) }
                    )
                }
            }
            Action.RejectTransfer -> {
                logEvent("clicked_reject_transfer")
                _uiState.update { it.copy(showRejectDialog = true) }
            }
            // Makes the same state change as CloseTransfer; the two differ only in the analytics
            // event name.
            Action.CancelCloseTransfer -> {
                logEvent("clicked_cancel_close_transfer")
                _uiState.update { it.copy(showRejectDialog = false) }
            }

            // Sends the Cancel status; the dialog flag is left unchanged, and the screen moves on
            // only if the update succeeds.
            Action.CancelTransfer -> {
                logEvent("clicked_reject_transfer_on_close")
                sendAction(TransferStatus.Cancel)
            }

            Action.CloseTransfer -> {
                logEvent("clicked_close_transfer")
                _uiState.update { it.copy(showRejectDialog = false) }
            }
        }
    }

    /**
     * Updates the transfer to the given status and, on Right, logs an outcome event named from it
     * before navigating, e.g. Cancel logs transfer_cancelled and any status other than Cancel or
     * Accepted logs transfer_rejected. On Left nothing is sent.
     */
    private fun sendAction(action: TransferStatus): Job =
        viewModelScope.launch(scheduler) {
            val result =
                transferRepository.updateTransfer(
                    transferId = savedStateHandle.transferId,
                    status = action.value
                )

            result.fold(
                ifLeft = { },
                ifRight = { transaction ->
                    firebaseAnalytics.logEvent(
                        when (action) {
                            TransferStatus.Cancel -> {
                                "transfer_cancelled"
                            }
                            TransferStatus.Accepted -> {
                                "transfer_accepted"
                            }
                            else -> {
                                "transfer_rejected"
                            }
                        },
                        bundleOf("transfer_id" to savedStateHandle.transferId)
                    )
                    _events.send(Event.NavigateToTransfer)
                }
            )
        }

    /**
     * The transfer id comes from the saved-state key transferUUID, and the other ids come from the
     * current uiState.
     */
    private fun logEvent(eventName: String) {
        firebaseAnalytics.logEvent(
            eventName,
            bundleOf(
                "transfer_id" to savedStateHandle.get<String?>("transferUUID"),
                "transaction_id" to _uiState.value.transactionId,
                "sender_id" to _uiState.value.fromId
            )
        )
    }

    /**
     * Placed after the property initializers, so _uiState and _events exist before loading starts.
     */
    init {
        viewModelScope.launch(scheduler) { loadTransfer() }
    }

    /**
     * Reads the transfer that the link names: who hands it over and which collection. A transfer
     * already taken shows as consumed; one that can't be read shows an error.
     */
    private suspend fun loadTransfer() {
        try {
            // If dispatch returns another type, the cast throws, and the general catch below turns
            // that into the error state.
            val transfer = transferRepository.dispatch(savedStateHandle.transferId) as TransferDetailDomainModel
            if (transfer.consumed) {
                _uiState.update { it.copy(loading = false) }
                // The channel is unbuffered, so this suspends until the fragment collects and the
                // event waits while the view is stopped.
                _events.send(Event.TransferConsumed)
            } else {
                _uiState.update {
                    it.copy(fromName = transfer.fromUserName, fromId = transfer.fromUserId,
                        transactionId = transfer.transactionId, loading = false)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope stops the load instead of showing an
            // error.
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(loading = false, isError = true) }
        }
    }
}
