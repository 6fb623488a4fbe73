/*
 * Loads remote config items when the view model is created and publishes the outcome to a
 * UiStateHolder. collectConfig fetches items from the repository and maps them to domain models.
 * It turns a non-empty list into a rendering state and an empty list or a failure into an error
 * state with a message. It then hands the result to ui for mutableState.
 */
package com.gardato.common.android.presentation.features.remoteConfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardato.common.android.R

import com.google.firebase.analytics.FirebaseAnalytics as AppAnalytics
import config.RemoteConfigMapper
import config.RemoteConfigRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import uistate.UiMessage
import uistate.UiState
import uistate.UiStateHolder
import uistate.mapError
import uistate.mapSuccess
import uistate.ui

import utils.resultFlow

class RemoteConfigFragmentViewModel(
    private val repository: RemoteConfigRepository,
    private val mapper: RemoteConfigMapper,
    private val analytics: AppAnalytics,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableState: UiStateHolder =
        UiStateHolder()
    val uiState: UiStateHolder = mutableState

    init {
        // Loading starts in init on the supplied dispatcher. It is cancelled with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch(dispatcher) { collectConfig() }
    }

    private suspend fun collectConfig() = resultFlow { mapper.toDomainModel(repository.getItems()) }
        .mapSuccess { items ->
            if (items.isEmpty()) {
                UiState.Error(UiMessage(string = R.string.empty_list))
            } else {
                UiState.Rendering(items)
            }
        }
        .mapError {
            UiState.Error(UiMessage(string = R.string.network_error_message))
        }
        .catch { }
        .ui(mutableState, 2132017432)
}
