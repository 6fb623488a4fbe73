/*
 * Holds the location screen state and saves the chosen location. saveLocation looks up locations
 * around a point and puts them in the state, showing the map loader meanwhile. selectLocation
 * writes the chosen location to user info, showing the full-screen loader meanwhile, and then
 * emits a saved or error event. Both rethrow CancellationException, so a cancelled job does not
 * count as a failure. Results and errors reach the screen through one buffered channel.
 */
package com.gardato.android.presentation.features.location

import androidx.lifecycle.viewModelScope
import app.base.SplashViewState
import app.geofence.LocationRepository
import app.location.mapping.toLocationUiModels
import app.location.model.LocationEvent
import app.location.model.LocationSelected
import app.location.model.LocationSelectionUiState
import app.userinfo.UserInfoRepository
import com.gardato.android.presentation.features.location.models.LocationUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import locationdata.LocationDataSource

class LocationSelectionViewModel(
    private val locationRepository: LocationRepository,
    private val geocoder: LocationDataSource,
    private val settingsRepository: UserInfoRepository,
    private val dispatcher: CoroutineDispatcher
) : SplashViewState() {

    /**
     * isLoading is driven by setMapEnabled and isFullLoading by setSearchEnabled, so the two
     * loaders can be on at once.
     */
    internal val uiState = MutableStateFlow(LocationSelectionUiState.EMPTY)

    private val uiStateFlow: StateFlow<LocationSelectionUiState> = uiState.asStateFlow()

    internal val eventChannel = Channel<LocationEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    fun saveLocation(
        latitude: Double,
        longitude: Double,
        address: String?,
        hasLocationPermissions: Boolean
    ) {
        // Runs on the injected dispatcher in viewModelScope, so it is cancelled if the view model
        // is cleared. The locations around the point replace the listed ones; a failure leaves
        // them and is reported as an error event.
        viewModelScope.launch(dispatcher) {
            setMapEnabled(true)
            try {
                // hasLocationPermissions only changes how the results are mapped to UI models. The
                // point is stored as the selection even when address is null.
                val locations = geocoder.getLocations(latitude, longitude)
                uiState.update {
                    it.copy(
                        locations = locations.toLocationUiModels(hasLocationPermissions),
                        locationSelected = LocationSelected(latitude, longitude, address),
                    )
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                // send suspends while the buffer is full, so the error is not dropped.
                eventChannel.send(LocationEvent.ErrorEvent)
            } finally {
                // Also runs on cancellation and errors, so the map loader is always cleared.
                setMapEnabled(false)
            }
        }
    }

    fun setLocationServicesEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(hasPermissions = enabled)
    }

    fun selectLocation(location: LocationUiModel.Location) {
        // The account's location is named by its code and its address id; the screen is told once
        // it is saved, or that it failed.
        viewModelScope.launch(dispatcher) {
            setSearchEnabled(true)
            val event = try {
                // Only the location code and address id are passed; every other field is null.
                settingsRepository.updateUserInfo(null, null, location.code, location.locationAddressId, null, null, null)
                LocationEvent.LocationSavedEvent
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                LocationEvent.ErrorEvent
            }
            // The loader is cleared before the event is sent, so the screen has already stopped
            // loading when it handles the result.
            setSearchEnabled(false)
            eventChannel.send(event)
        }
    }

    fun setSearchEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(isFullLoading = enabled)
    }

    fun setMapEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(isLoading = enabled)
    }
}
