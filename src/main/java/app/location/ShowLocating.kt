/*
 * Enables search when location observation starts, from its onStart.
 */
package app.location

import com.gardato.android.presentation.features.location.LocationSelectionViewModel

internal suspend fun LocationSelectionViewModel.showLocating() {
    setSearchEnabled(true)
}
