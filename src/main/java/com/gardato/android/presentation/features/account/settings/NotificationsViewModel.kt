package com.gardato.android.presentation.features.account.settings

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.crash.CrashReporter
import app.crash.report
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notifications.DefaultNotificationsUiModel
import app.userinfo.UserInfoRepository as PreferenceWriter
import kotlin.coroutines.cancellation.CancellationException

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

    /**
     * Reads the settings: whether the phone lets the app notify, and the communications the user
     * accepts, from the stored user info (the server's, when none is stored).
     */
    fun loadSettings(pushEnabled: Boolean) {
        viewModelScope.launch(notificationsUseCase) {
            try {
                if (preferences.preferences.loadUserInfo() == null) {
                    preferences.getUserInfo(true)
                }
                showSettings(pushEnabled)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    /**
     * Sends the user's choice of communications to the server, which keeps it, and shows the
     * settings as the server has them then. A failed change shows the settings as they were and
     * tells the screen.
     */
    fun updateCommunications(email: Boolean?, gardato: Boolean?, thirdParty: Boolean?) {
        val pushEnabled = uiStateFlow.value.pushEnabled
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
        viewModelScope.launch(notificationsUseCase) {
            try {
                settingsRepository.updateUserInfo(null, null, null, null, email, gardato, thirdParty)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                crashReporter.report(e)
                eventChannel.send(NotificationsEvent.ShowError)
            }
            showSettings(pushEnabled)
        }
    }

    private fun showSettings(pushEnabled: Boolean) {
        val user = preferences.preferences.loadUserInfo()
        uiStateFlow.value = DefaultNotificationsUiModel.copy(
            pushEnabled = pushEnabled,
            emailCommunications = user?.emailCommunicationsAccepted ?: false,
            gardatoCommunications = user?.gardatoCommunicationsAccepted ?: false,
            thirdPartyCommunications = user?.thirdPartyCommunicationsAccepted ?: false,
            isLoading = false,
        )
    }
}
