package com.gardato.auth.presentation.features.sms

import androidx.lifecycle.viewModelScope
import base.DispatchersViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import sms.verification.state.SmsVerificationCodeState
import javax.inject.Inject

@HiltViewModel
class SmsVerificationCodeViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
) : DispatchersViewModel() {

    /**
     * Job of the running countdown, if any.
     */
    private var timerJob: Job? = null

    /**
     * Mutable state flow for internal state updates.
     */
    private val _state = MutableStateFlow(SmsVerificationCodeState(code = "", countDown = 0, canRetry = false))

    /**
     * Immutable state flow exposed to UI.
     * The countdown is started when the UI starts collecting.
     */
    val state: StateFlow<SmsVerificationCodeState> = _state
        .onStart {
            // This runs each time upstream collection starts: on the first subscriber, and again
            // after 5 s with no subscribers. Each run launches a new loop and overwrites timerJob.
            timerJob = viewModelScope.launch {
                // countDown is re-read on every pass. With the initial value of 0, the loop ends
                // at once.
                while (_state.value.countDown > 0) {
                    // The count drops by one each second, so a countDown of 30 reaches 0 after
                    // about 30 s.
                    delay(1_000L)
                    _state.update { it.copy(countDown = it.countDown - 1) }
                }
                _state.update { it.copy(canRetry = true) }
            }
        }
        .stateIn(
            scope = viewModelScope + dispatcher,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = _state.value,
        )

    /**
     * One-off effects sent to the UI.
     */
    private val _effect = Channel<SMSVerificationCodeEffect>(Channel.BUFFERED)

    val effect = _effect.receiveAsFlow()

    /**
     * Cancels the countdown timer, resets it to 0 and enables retry.
     */
    fun cancelTimer() {
        // Cancelling first stops the loop from decrementing again once countDown is forced to 0.
        timerJob?.cancel()
        _state.update { it.copy(countDown = 0, canRetry = true) }
    }

    /**
     * Cancels the countdown timer when the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }
}
