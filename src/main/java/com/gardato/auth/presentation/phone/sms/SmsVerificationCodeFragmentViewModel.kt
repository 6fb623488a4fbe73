/*
 * Runs the five-minute resend countdown for the SMS screen. It starts once, when the ViewModel is
 * created, and runs in viewModelScope. So it keeps going across view recreation and stops when the
 * ViewModel is cleared.
 */
package com.gardato.auth.presentation.phone.sms

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.MutableEventLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SmsVerificationCodeFragmentViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val mutableCountdown = MutableEventLiveData<Int>()
    val countdown = mutableCountdown
    var timerJob: Job? = null

    init {
        timerJob?.cancel()
        timerJob = viewModelScope.launch(dispatcher) {
            var remainingTimeMs = 300000
            while (remainingTimeMs > 0) {
                // Posts whole seconds from 300 down to 1, one per second. postValue is used
                // because the loop runs on the injected dispatcher, not necessarily on the main
                // thread.
                mutableCountdown.postValue(remainingTimeMs / 1000)
                delay(1000)
                remainingTimeMs -= 1000
            }
            // Zero is posted once after the loop, which the fragment treats as the signal to offer
            // resend.
            mutableCountdown.postValue(0)
        }
    }
}
