package com.gardato.android.presentation.features.collection.emptybox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import app.helpers.formatDateTime
import presentation.emptybox.EmptyBoxStateUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.collections.CollectionsTask as CollectionRepository
import app.collections.EmptyRetrievalIncidentRequest
import app.collections.GetCollectionRequest
import app.collections.NotReceivedIncidentRequest
import app.domain.CollectionDetailDomainModel
import app.domain.IncidentInfoDomainModel
import kotlinx.coroutines.flow.update

class EmptyBoxInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val collectionRepository: CollectionRepository,
    private val secondaryRepository: CollectionRepository,
    private val tertiaryRepository: CollectionRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    // Read from the saved state on every access; the navigation argument is required
    private val collection: CollectionUiModel
        get() = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))

    /**
     * Evaluated once at construction, so it throws if the "collection" argument is missing.
     */
    val collectionId = collection.id

    private val _state = MutableStateFlow(EmptyBoxStateUiModel.EMPTY)
    val state = _state.asStateFlow()

    private val _events = Channel<UiEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        // Seeds state from EMPTY with the id and formatted delivery date; a null delivery date
        // leaves deliveryDateText null.
        with(_state.value) {
            copy(
                transactionId = collectionId.toString(),
                dateDelivered = collection.deliveryDate?.formatDateTime(),
            )
        }.also { _state.value = it }
        // The two dispatch calls run as separate coroutines, so neither waits for the other and
        // their order is not fixed.
        viewModelScope.launch(dispatcher) { loadCollection() }
        viewModelScope.launch(dispatcher) { reportEmptyRetrieval() }
    }

    /** The collection's carrier and tracking number, as the server has them (operation 4). */
    private suspend fun loadCollection() {
        runCatching { collectionRepository.dispatch(GetCollectionRequest(collectionId)) as CollectionDetailDomainModel }
            .onSuccess { detail -> _state.update { it.copy(carrierName = detail.carrier?.name, trackingId = detail.tracking) } }
    }

    /**
     * The box was found empty: an incident is opened for it (operation 11), whose action the
     * user's answer then goes to. Until it is open nothing can be answered; a failure is told.
     */
    private suspend fun reportEmptyRetrieval() {
        runCatching { secondaryRepository.dispatch(EmptyRetrievalIncidentRequest(collectionId)) as IncidentInfoDomainModel }
            .onSuccess { info -> _state.update { it.copy(incidentAction = info.action, isFullLoading = false) } }
            .onFailure {
                _state.update { it.copy(isFullLoading = false) }
                _events.trySend(UiEvent.LoadFailed)
            }
    }

    /** The user did not receive the parcel: the incident is told so (operation 10). */
    fun reportNotReceived() {
        viewModelScope.launch(dispatcher) {
            _state.update { it.copy(isFullLoading = true) }
            val event = runCatching { tertiaryRepository.dispatch(NotReceivedIncidentRequest(state.value.incidentAction)) }
                .fold(onSuccess = { UiEvent.NotReceivedReported }, onFailure = { UiEvent.LoadFailed })
            _state.update { it.copy(isFullLoading = false) }
            _events.trySend(event)
        }
    }
}
