/*
 * Finds the device position for the location screen and passes it to the view model. Search is
 * enabled for the duration of the lookup. The lookup tries the network provider's last fix, then
 * GPS, then an active request. If a position is found, its coordinates are saved; otherwise the
 * search is cleared and the list is reset to an empty mapping.
 */
package app.location

import android.annotation.SuppressLint
import android.location.LocationManager
import app.location.mapping.toLocationUiModels
import app.location.model.LocationEvent
import app.location.model2.LocationDomainModel
import com.gardato.android.presentation.features.location.LocationSelectionFragment

@SuppressLint("MissingPermission")
internal suspend fun LocationSelectionFragment.fetchCurrentLocation() {
    viewModel.setSearchEnabled(true)

    val locationManager = locationProvider.locationManager
    val location = if (locationManager != null) {
        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationProvider.requestLocation(locationManager)
    } else {
        // A missing LocationManager leads to the clear-search branch below.
        null
    }

    viewModel.setSearchEnabled(false)

    if (location != null) {
        // No query text is passed, and the flag is false.
        viewModel.saveLocation(location.latitude, location.longitude, null, false)
    } else {
        viewModel.sendEvent(LocationEvent.ClearSearchEvent)
        // Reuses the mapping with false so the empty list matches the shape of normal results.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            locations = emptyList<LocationDomainModel>().toLocationUiModels(false)
        )
    }
}
