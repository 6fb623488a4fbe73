/*
 * Enables the map when a search flow starts, from onStart.
 */
package app.location

import com.gardato.android.presentation.features.location.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.showSearching() {
    setMapEnabled(true)
}
