/*
 * Looks up a country for free-text input through locationRepository and returns only its country
 * field.
 */
package app.location

import app.geofence.DeviceCountryParams
import com.gardato.android.presentation.features.location.LocationSelectionViewModel

suspend fun LocationSelectionViewModel.searchLocation(query: String) =
    locationRepository.fetchCountry(DeviceCountryParams(query))
        .country
