/*
 * Geocodes a coordinate pair through the view model's geocoder and builds the next search state
 * from the current one, with loading cleared, results mapped to UI models and the coordinates and
 * query recorded.
 */
package app.location

import app.location.mapping.toLocationUiModels
import app.location.model.LocationSelected
import app.location.model.LocationSelectionUiState
import app.location.model2.CoordinatesRequest
import com.gardato.android.presentation.features.location.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.buildSearchState(
    latitude: Double,
    longitude: Double,
    query: String,
    fetchCurrentLocation: Boolean
): LocationSelectionUiState {
    val locations = geocoder.fetchCountries(CoordinatesRequest(latitude, longitude))

    // Returns the copy without assigning it; observeSearch's collector receives it.
    return uiState.value.copy(
        isLoading = false,
        locations = locations.toLocationUiModels(fetchCurrentLocation),
        locationSelected = LocationSelected(latitude, longitude, query),
    )
}
