package com.gardato.android.presentation.features.lock.keypad.onboarding

import Tf.w
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import gh.a
import onboarding.HomeSuspendSink
import onboarding.SizeDefaults
import reporting.CrashReporter
import metrics.trace.D_2
import sa.i0
import ug.c
import ug.e0_2
import app.collections.PreferenceReader
import app.collections.PreferenceWriter

class OnboardingOpenLockViewModel(
    val repository: PreferenceReader,
    val collectionRepository: PreferenceWriter,
    val dispatcher: D_2,
    val crashReporter: CrashReporter
) : SplashViewState() {

    /**
     * Both flags start false. Changes replace the whole value through copy rather than mutating
     * it.
     */
    val _uiState = c(SizeDefaults(false, false))

    val uiState = e0_2(_uiState)

    val _eventChannel = a<HomeSuspendSink>(-2)

    val events = _eventChannel.w()

    private fun sendEvent(event: HomeSuspendSink) {
        viewModelScope.i0(dispatcher) {
            _eventChannel.send(event)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Copies the current state so any other field set meanwhile is kept, and only isLoading
        // changes.
        _uiState.j(_uiState.value.copy(isLoading = isLoading))
    }

}
