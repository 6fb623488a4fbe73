/*
 * Loads the incidents for the email held in the saved state and publishes them. A successful load
 * replaces the list in a StateFlow, while a failure goes out once as an error event on a channel.
 */
package com.gardato.android.presentation.features.incidents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.collections.CollectionsTask
import app.incidents.model.IncidentsState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IncidentsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: CollectionsTask,
    private val dispatcher: CoroutineDispatcher
) : SplashViewState() {

    /**
     * Read once when the view model is built; it is null when the key is absent and is passed to
     * the repository as it is.
     */
    private val userEmail: String? = savedStateHandle["userEmail"]

    private val uiState = MutableStateFlow(IncidentsState.EMPTY)

    val uiStateFlow: StateFlow<IncidentsState> = uiState.asStateFlow()

    private val eventChannel = Channel<IncidentsEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    /**
     * The fetch flag is handed to collectIncidents unchanged.
     */
    fun fetchIncidents(fetch: Boolean) {
        viewModelScope.launch(dispatcher) {
            repository.collectIncidents(userEmail, fetch).onSuccess { incidents ->
                uiState.update {
                    it.copy(
                        incidentsList = incidents,
                        incidentsVisible = true,
                        isLoading = false,
                        isFullLoading = false
                    )
                }
            }.onFailure { eventChannel.trySend(IncidentsEvent.ShowError(it)) }
        }
    }
}
