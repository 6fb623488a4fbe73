/*
 * View model for the success screen that refreshes the device repository once, when it is created.
 */
package com.gardato.android.presentation.features.lock.collection.lock1

import androidx.lifecycle.viewModelScope
import crash.CrashReporter
import device.DeviceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class OpenLock1SuccessScreenViewModel(
    private val repository: DeviceRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    private val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()
    private val stateChannel = MutableSharedFlow<Unit>()
    val stateFlow: SharedFlow<Unit> = stateChannel.asSharedFlow()


    init {
        // Runs the refresh on the injected dispatcher in viewModelScope, so construction does not
        // block and the call is cancelled if the view model is cleared first.
        viewModelScope.launch(ioDispatcher) {
            repository.refresh()
        }
    }

}
