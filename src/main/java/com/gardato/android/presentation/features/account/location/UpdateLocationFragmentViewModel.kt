/*
 * Exposes the update-location state holder and saves a chosen location through LocationRepository
 * on an injected dispatcher.
 */
package com.gardato.android.presentation.features.account.location

import base.BaseViewModel
import com.gardato.android.presentation.features.location.models.LocationUiModel
import core.CrashReporter
import core.LocationStateHolder
import data.LocationRepository
import extensions.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UpdateLocationFragmentViewModel(
    private val repository: LocationRepository,
    private val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter
) : BaseViewModel() {

    val locationState = LocationStateHolder(crashReporter)

    /**
     * Both names refer to the same LocationStateHolder instance.
     */
    val state = locationState

    fun saveLocation(location: LocationUiModel) {
        // saveLocation returns at once; the launched Job is not kept, so callers get no result.
        viewModelScope.launch(dispatcher) {
            repository.updateLocation(location)
        }
    }
}
