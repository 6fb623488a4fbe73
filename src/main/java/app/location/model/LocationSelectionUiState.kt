/*
 * Holds the location selection screen's state; EMPTY is a starting value with loading off, no
 * locations, and permission status still unknown (null).
 */
package app.location.model

/**
 * State for the location selection screen
 */
data class LocationSelectionUiState(
    val isLoading: Boolean,
    val isFullLoading: Boolean = false,
    val locations: List<*>,
    val hasPermissions: Boolean?,
    val locationSelected: LocationSelected? = null,
) {
    companion object {
        val EMPTY = LocationSelectionUiState(
            isLoading = false,
            locations = emptyList<Any?>(),
            hasPermissions = null,
        )
    }
}
