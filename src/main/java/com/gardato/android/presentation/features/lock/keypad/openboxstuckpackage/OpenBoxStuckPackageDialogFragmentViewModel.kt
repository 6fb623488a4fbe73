/*
 * Drives a stuck-package dialog through its screen states and tells the screen when to close. The
 * state starts from the saved isLock1 argument, and init reads a preference that may move it to
 * RETRY. Each action click moves START or RETRY to CONFIRM and CONFIRM to DONE. On DONE a click
 * sends DISMISS on the buffered channel the screen collects.
 */
package com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.openbox.OpenBoxStuckPackageUiState
import openbox.ScreenState
import app.openbox.StuckPackageAction
import app.collections.PreferenceReader

class OpenBoxStuckPackageDialogFragmentViewModel(
    private val repository: PreferenceReader,
    dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : SplashViewState() {

    /**
     * requireNotNull throws IllegalArgumentException when isLock1 is missing, so the view model
     * can't be built without it.
     */
    private val mutableUiState = MutableStateFlow(
        OpenBoxStuckPackageUiState(isLock1 = requireNotNull(savedStateHandle.get<Boolean>("isLock1")))
    )
    val uiState: StateFlow<OpenBoxStuckPackageUiState> = mutableUiState.asStateFlow()

    private val mutableEventFlow = Channel<StuckPackageAction>(BUFFERED)
    val actionFlow: Flow<StuckPackageAction> = mutableEventFlow.receiveAsFlow()

    fun onActionClicked() {
        val currentState = mutableUiState.value.screenState
        when (currentState) {
            ScreenState.START, ScreenState.RETRY -> setDialogState(ScreenState.CONFIRM)
            ScreenState.CONFIRM -> setDialogState(ScreenState.DONE)
            ScreenState.DONE -> {
                // Each further click on DONE sends another DISMISS, and the state stays as it is.
                mutableEventFlow.trySend(StuckPackageAction.DISMISS)
            }
        }
    }

    private fun setDialogState(screenState: ScreenState) {
        mutableUiState.update { it.copy(screenState = screenState) }
    }

    init {
        viewModelScope.launch(dispatcher) {
            // The user's first stuck package starts from the beginning; later ones start at the retry.
            // A failed read is taken as a later one.
            val firstTime = runCatching { repository.readPreference() as Boolean }.getOrDefault(false)
            // A stored true keeps the initial state. A stored false, a non-Boolean or null value,
            // or an exception all give false and set RETRY.
            if (!firstTime) setDialogState(ScreenState.RETRY)
        }
    }
}
