/*
 * Runs buildSearchState in a callback flow and collects the resulting state with
 * SearchResultCollector in mode 0. showSearching enables the map on start, and step 1 sends an
 * error event on failure.
 */
package app.location

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LocationSelectionViewModel.observeSearch(
    latitude: Double,
    longitude: Double,
    query: String,
    fetchCurrentLocation: Boolean
) {
    createCallbackFlow {
        buildSearchState(
            latitude = latitude,
            longitude = longitude,
            query = query,
            fetchCurrentLocation = fetchCurrentLocation
        )
    }.onStart { showSearching() }
        .catch { handleError(step = 1) }
        .onCompletion { handleError(step = 0) }
        .collect(SearchResultCollector(this, mode = 0))
}
