/*
 * Holds the help screen's state. The collection is read from saved state on every access. At
 * creation, one config load decides whether the collection can be rejected.
 */
package com.gardato.android.presentation.features.collection.help

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import app.config.ConfigLoader as GetUserTaxesConfigRepository
import helpstate.HelpCollectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HelpCollectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: GetUserTaxesConfigRepository,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    // Read from the saved state on every access; the navigation argument is required
    val collection: CollectionUiModel
        get() = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))

    /**
     * NONE is what collectors see until the load has finished.
     */
    private val _state = MutableStateFlow(HelpCollectionState.NONE)
    val state = _state.asStateFlow()

    init {
        // Runs once per view model on the injected dispatcher and is cancelled with
        // viewModelScope.
        viewModelScope.launch(dispatcher) {
            // Comparing with true turns a null or false result into false, so only an explicit
            // true makes the collection rejectable.
            _state.value = HelpCollectionState(rejectable = repository.load() == true)
        }
    }
}
