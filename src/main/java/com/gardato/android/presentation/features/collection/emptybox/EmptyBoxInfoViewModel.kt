package com.gardato.android.presentation.features.collection.emptybox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import dateformat.formatDateTime
import presentation.emptybox.EmptyBoxStateUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repository.CollectionRepository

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
                deliveryDateText = collection.deliveryDate?.formatDateTime(),
            )
        }.also { _state.value = it }
        // The two dispatch calls run as separate coroutines, so neither waits for the other and
        // their order is not fixed.
        viewModelScope.launch(dispatcher) { collectionRepository.dispatch() }
        viewModelScope.launch(dispatcher) { secondaryRepository.dispatch() }
    }
}
