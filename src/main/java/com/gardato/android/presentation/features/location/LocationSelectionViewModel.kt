package com.gardato.android.presentation.features.location

import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.country.CountryRepository
import app.collections.PreferenceWriter
import app.geofence.LocationRepository
import app.location.model.LocationEvent
import app.location.model.LocationItem
import app.location.model.LocationSelectionUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LocationSelectionViewModel(
    private val locationRepository: LocationRepository,
    private val geocoder: CountryRepository,
    private val settingsRepository: PreferenceWriter,
    private val dispatcher: CoroutineDispatcher
) : SplashViewState() {

    /**
     * Starts from EMPTY until the setters below change single flags.
     */
    private val uiState = MutableStateFlow(LocationSelectionUiState.EMPTY)

    private val uiStateFlow: StateFlow<LocationSelectionUiState> = uiState.asStateFlow()

    /**
     * Buffered so events sent before the screen starts collecting are held, not lost.
     */
    private val eventChannel = Channel<LocationEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    fun saveLocation(
        latitude: Double,
        longitude: Double,
        address: String,
        hasLocationPermissions: Boolean
    ) {
        // Runs on the injected dispatcher in viewModelScope, so it is cancelled if the view model
        // is cleared. Nothing is reported back to the UI.
        viewModelScope.launch(dispatcher) {
            locationRepository.saveLocation(latitude, longitude, address, hasLocationPermissions)
        }
    }

    fun setLocationServicesEnabled(enabled: Boolean) {
        // Copies the current state and changes only this flag, leaving the other fields as they
        // were.
        uiState.value = uiState.value.copy(isLocationServicesEnabled = enabled)
    }

    fun selectLocation(location: LocationItem) {
        // Like saveLocation, the outcome is not reflected in uiState.
        viewModelScope.launch(dispatcher) {
            locationRepository.selectLocation(location)
        }
    }

    fun setSearchEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(isSearchEnabled = enabled)
    }

    fun setMapEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(isMapLoading = enabled)
    }
}
