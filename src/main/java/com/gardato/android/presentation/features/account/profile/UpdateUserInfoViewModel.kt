package com.gardato.android.presentation.features.account.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.collections.PreferenceWriter
import app.account.models.InviteEvent
import app.account.models.UserInfoUiState
import app.ui.CrashReporter
import com.gardato.android.presentation.features.account.models.UserInfoField
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class UpdateUserInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: PreferenceWriter,
    val preferences: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * editField must be present in the saved state; if it is missing, construction throws
     * IllegalArgumentException.
     */
    private val editField = requireNotNull(savedStateHandle.get<UserInfoField>("editField"))
    private val uiState = MutableStateFlow(UserInfoUiState(editField, false))
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<InviteEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()


    companion object {
        // Each action starts its own coroutine on the preferences dispatcher. Calls are neither
        // awaited nor ordered against each other.
        fun UpdateUserInfoViewModel.handleAction(action: InviteEvent) {
            viewModelScope.launch(preferences) {
                syncProfile(action)
            }
        }

        fun UpdateUserInfoViewModel.setLoading(loading: Boolean) {
            // Rebuilds the state with the current field type, so only the loading flag changes.
            uiState.value = UserInfoUiState(uiState.value.type, loading)
        }
    }
}
