/*
 * Holds the tutorial's UI state in a StateFlow that starts at RetryOpenLockTutorialUiState(1) and
 * is not changed here.
 */
package com.gardato.android.presentation.features.lock.collection.tutorial

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.RetryOpenLockTutorialUiState
import base.BaseViewModel

class RetryOpenLockTutorialViewModel : BaseViewModel() {
    private val _valueFlow: MutableStateFlow<RetryOpenLockTutorialUiState> = MutableStateFlow(
        RetryOpenLockTutorialUiState(1)
    )
    /**
     * Read-only view, so only this class can emit new states.
     */
    val valueFlow = _valueFlow.asStateFlow()
}
