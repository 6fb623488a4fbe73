/*
 * Holds the logic behind the open-lock onboarding sheet: it reads and writes the open-lock
 * preference and asks the lock service to open the lock. Each public method launches a coroutine
 * in viewModelScope on the injected dispatcher and reports through one of two result flows:
 * progress carries the stored setting, and commands carries finished actions.
 */
package com.gardato.android.presentation.features.lock.collection.onboarding

import androidx.lifecycle.viewModelScope
import common.CrashReporter
import common.MutableResultFlow
import failure.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import lock.LockService
import preferences.AppPreferences
import viewmodel.BaseViewModel

class OnboardingOpenLockBSDialogFragmentViewModel(
    private val lockService: LockService,
    private val preferences: AppPreferences,
    private val scope: CoroutineDispatcher,
    crashReporter: CrashReporter,
) : BaseViewModel() {


    /**
     * OUTPUTS.
     *
     * Data flow for commands.
     */
    private val mutableCommands = MutableResultFlow<Unit, Failure>(crashReporter)
    val commands = mutableCommands

    /**
     * Data flow for progress.
     */
    private val mutableProgress = MutableResultFlow<Boolean, Failure>(crashReporter)
    val progress = mutableProgress

    /**
     * Loads the current open lock state on the given dispatcher.
     */
    fun loadState() {
        viewModelScope.launch(scope) {
            mutableProgress.emit(preferences.isOpenLockEnabled())
        }
    }

    fun openLock() {
        viewModelScope.launch(scope) {
            mutableCommands.emit(lockService.openLock())
        }
    }

    fun deactivateOpenLock() {
        viewModelScope.launch(scope) {
            // The setting is saved before Unit is emitted, because the fragment dismisses itself
            // when a command arrives.
            preferences.setOpenLockEnabled(false)
            mutableCommands.emit(Unit)
        }
    }
}
