/*
 * Mirrors every value from the injected flow holder into LiveData from the moment the view model
 * is created.
 */
package com.gardato.android.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.state.RepositoryFlowHolder

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val useCase: RepositoryFlowHolder
) : SplashViewState() {

    private val mutableState = MutableLiveData<Any>()
    val state: MutableLiveData<Any> = mutableState

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting LiveData.value requires,
            // and collection lasts until the view model is cleared.
            useCase.getFlow().collect { mutableState.value = it }
        }
    }
}
