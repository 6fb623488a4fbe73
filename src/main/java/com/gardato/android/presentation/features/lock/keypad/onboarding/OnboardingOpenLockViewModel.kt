/*
 * Keeps the onboarding sheet's state and its one-off events for the screen, which reads uiState
 * and events. Actions from the screen reach the event channel through dispatchAction and
 * sendEvent, which run in viewModelScope on the injected dispatcher. onResume runs
 * collectOnboardingStatus the same way. setLoading changes only isLoading.
 */
package com.gardato.android.presentation.features.lock.keypad.onboarding

import Tf.w
import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import gh.a
import app.lock.onboarding.model.OnboardingAction as HomeSuspendSink
import onboarding.OpenLockUiState as SizeDefaults
import app.crash.CrashReporter
import metrics.trace.D_2
import sa.i0
import ug.c
import ug.e0_2
import ug.j
import app.lock.onboarding.collectOnboardingStatus
import app.collections.PreferenceReader
import app.collections.PreferenceWriter

class OnboardingOpenLockViewModel(
    val repository: PreferenceReader,
    val collectionRepository: PreferenceWriter,
    val dispatcher: D_2,
    val crashReporter: CrashReporter
) : SplashViewState() {

    /**
     * Starts with both flags false.
     */
    val _uiState = c(SizeDefaults(false, false))

    val uiState = e0_2(_uiState)

    val _eventChannel = a<HomeSuspendSink>(-2)

    val events = _eventChannel.w()

    /**
     * Lets callers that cannot suspend send an event, with the work tied to viewModelScope.
     */
    private fun sendEvent(event: HomeSuspendSink) {
        viewModelScope.i0(dispatcher) {
            _eventChannel.send(event)
        }
    }

    /** The channel that the view model's lambdas send the screen's events through. */
    internal val eventChannel get() = _eventChannel

    internal fun dispatchAction(action: HomeSuspendSink) = sendEvent(action)

    /** Each time the sheet shows, the first-time flag is read again. */
    fun onResume() {
        viewModelScope.i0(dispatcher) {
            collectOnboardingStatus()
        }
    }

    internal fun setLoading(loading: Boolean) {
        // The copy keeps every other field of the current state.
        _uiState.j(_uiState.value.copy(isLoading = loading))
    }

}
