/*
 * Holds the help screen's state as a StateFlow that starts at Loading. It is replaced once by the
 * result of repository.loadHelpState, run on the injected dispatcher within viewModelScope, so the
 * load is cancelled if the view model is cleared first. savedStateHandle is public because the
 * fragment reads the "collection" entry from it.
 */
package com.gardato.android.presentation.features.collections.help

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import repositories.CollectionsRepository

import state.HelpCollectionUiState

class HelpCollectionViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: CollectionsRepository,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val mutableState = MutableStateFlow<HelpCollectionUiState>(HelpCollectionUiState.Loading)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            mutableState.value = repository.loadHelpState()
        }
    }
}
