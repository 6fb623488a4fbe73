package com.gardato.android.presentation.features.account.settings

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notifications.DefaultNotificationsUiModel
import app.collections.PreferenceWriter

class NotificationsViewModel(
    private val preferences: PreferenceWriter,
    private val settingsRepository: PreferenceWriter,
    private val notificationsUseCase: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    private val uiStateFlow = MutableStateFlow(DefaultNotificationsUiModel)
    val uiState = uiStateFlow.asStateFlow()

    private val eventChannel = Channel<NotificationsEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun reportError(error: Throwable) {
        // The state reset is launched without waiting, so the error is reported before or while
        // the default model is emitted.
        viewModelScope.launch {
            uiStateFlow.emit(DefaultNotificationsUiModel)
        }
        // Reporting happens whether or not the state update has run yet.
        crashReporter.report(error)
    }
}
