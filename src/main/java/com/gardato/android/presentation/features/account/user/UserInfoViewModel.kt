/*
 * Holds the user info screen's state and its one-off events. loadUserInfo reads the user from the
 * repository on the injected dispatcher and replaces the whole state with a fresh model that has
 * the loading flag off. On failure it records the exception and only clears the loading flag, so
 * the fields shown before stay. emitEvent queues the fragment's events into a buffered channel,
 * which the screen reads through events.
 */
package com.gardato.android.presentation.features.account.user

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.crash.CrashReporter
import app.navigation.events.UserInfoUiModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.userinfo.UserInfoRepository as PreferenceWriter
import userinfo.UserInfoUiState
import userinfo.DefaultUserInfoUiModel
import userinfo.UiEvent

class UserInfoViewModel(
    private val repository: PreferenceWriter,
    private val crashReporter: CrashReporter,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val uiStateFlow = MutableStateFlow(DefaultUserInfoUiModel)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Buffered, so a send suspends only once the buffer is full; receiveAsFlow hands each event to
     * a single collector, once.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun emitEvent(event: UiEvent) {
        viewModelScope.launch(ioDispatcher) {
            eventChannel.send(event)
        }
    }

    /**
     * Loads the user's info: the stored copy, or the server's when none is stored or when
     * [forceRefresh] asks for it. A failed load is reported and the screen keeps what it showed.
     */
    fun loadUserInfo(forceRefresh: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val user = repository.getUserInfo(forceRefresh)
                uiStateFlow.value = UserInfoUiState(
                    UserInfoUiModel(
                        name = user.name,
                        email = user.email,
                        cellphone = user.cellphone,
                        formattedAddress = user.deliveryInfo?.formattedAddress,
                        acceptsCommunications = user.acceptsCommunications,
                    ),
                    false,
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing viewModelScope stops the load instead
                // of being recorded as an error.
                throw e
            } catch (e: Throwable) {
                crashReporter.recordException(e)
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
            }
        }
    }
}
