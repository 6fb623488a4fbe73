package com.gardato.android.presentation.features.collection.transfer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.collections.CollectionsTask
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.toBundle
import app.dynamiclink.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import transfer.TransferAction
import app.transfer.TransferCollectionUiModel
import app.domain.TransferInfoDomainModel
import app.transfer.Finished
import app.transfer.ParcelTransfer
import app.transfer.ShowMessage
import app.transfer.TransferEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import transfer.CloseAction
import transfer.TransferUriReceived

class TransferCollectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val dynamicLinkManager: AnalyticsTracker,
    private val collectionRepository: CollectionsTask,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val scope: CoroutineDispatcher
) : SplashViewState() {
    private var transferId: String? = null
    /**
     * A missing "collection" argument throws IllegalArgumentException when the view model is
     * created.
     */
    private val collection: CollectionUiModel = requireNotNull(savedStateHandle["collection"])
    private val navigation: String

    /** StateFlow para el estado principal de la UI */
    private val uiStateFlow: MutableStateFlow<TransferCollectionUiModel>

    init {
        // "box_number" and "navigation" are required as well, and fail the same way when absent.
        val boxNumber: String = requireNotNull(savedStateHandle["box_number"])
        navigation = requireNotNull(savedStateHandle["navigation"])
        // The carrier name falls back to an empty string when either the carrier or its name is
        // null.
        uiStateFlow = MutableStateFlow(
            TransferCollectionUiModel(
                boxNumber = boxNumber,
                carrierName = collection.carrier?.name.orEmpty(),
                false
            )
        )
    }

    val uiState: StateFlow<TransferCollectionUiModel> = uiStateFlow.asStateFlow()

    private val eventChannel = Channel<TransferEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    private fun trackEvent(event: String, collectionData: Map<String, String>) {
        val data = collection.toBundle(collectionData).apply {
            // transfer_id is written even when null, alongside the navigation argument.
            putString("transfer_id", transferId)
            putString("navigation", navigation)
        }
        firebaseAnalytics.logEvent(event, data)
    }

    fun launchAction(transferAction: TransferAction): Job {
        // Runs on the injected dispatcher inside viewModelScope, so clearing the view model
        // cancels the transfer. The returned Job lets the caller cancel or join it.
        return viewModelScope.launch(scope) {
            onAction(transferAction)
        }
    }

    /** The link is handed on to be shared and the screen closes; a close only closes it. */
    private suspend fun onAction(transferAction: TransferAction) {
        when (transferAction) {
            is TransferUriReceived -> {
                eventChannel.send(ParcelTransfer(transferAction.uri))
                eventChannel.send(Finished)
            }
            CloseAction -> eventChannel.send(Finished)
        }
    }

    /**
     * Creates the collection's transfer on the server and shares the link that opens it; while
     * it runs the screen shows it is loading, and a failure shows a message.
     */
    fun sendTransferInfo(): Job = viewModelScope.launch(scope) {
        trackEvent("transfer_info_send_tapped", emptyMap())
        uiStateFlow.update { it.copy(loading = true) }
        try {
            val info = collectionRepository.dispatch(collection.id) as TransferInfoDomainModel
            transferId = info.transferId
            val link = TRANSFER_LINK.replace("@", transferId.orEmpty())
            trackEvent("transfer_created", emptyMap())
            onAction(TransferUriReceived(link))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            trackEvent("transfer_creation_error", emptyMap())
            eventChannel.send(ShowMessage)
        } finally {
            uiStateFlow.update { it.copy(loading = false) }
        }
    }

    /** The screen is closed without sharing. */
    fun closeTransfer(): Job {
        trackEvent("transfer_info_close_tapped", emptyMap())
        return launchAction(CloseAction)
    }

    private companion object {
        /** The link that opens the transfer (its id in place of "@") on the other person's phone. */
        const val TRANSFER_LINK = "https://app.transfers.example/home/transfer/@/?campaign=transfer_from_detail"
    }
}
