/*
 * Holds the returns screen state, which starts at ReturnsState.Initial.
 */
package com.gardato.android.presentation.features.collections.returns

import data.ReturnsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import returnsstate.ReturnsState
import viewmodel.BaseViewModel
import xs.b0_2

internal class ReturnsViewModel(
    private val repository: ReturnsRepository,
    private val scope: b0_2,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow<ReturnsState>(ReturnsState.Initial)
    /**
     * Read-only view of mutableState, so only this ViewModel can change the state.
     */
    val state = mutableState.asStateFlow()
}
