package com.gardato.android.presentation.features.account.user

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.collections.PreferenceWriter
import userinfo.DefaultUserInfoUiModel
import userinfo.UiEvent

class UserInfoViewModel(
    private val repository: PreferenceWriter,
    private val crashReporter: CrashReporter,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val uiStateFlow = MutableStateFlow(DefaultUserInfoUiModel)
    val uiState = uiStateFlow.asStateFlow()

    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Events go through a buffered channel read with receiveAsFlow, so each event reaches one
     * collector once. Sending in a coroutine keeps callers from waiting when the buffer is full.
     */
    fun emitEvent(event: UiEvent) {
        viewModelScope.launch(ioDispatcher) {
            eventChannel.send(event)
        }
    }
}
