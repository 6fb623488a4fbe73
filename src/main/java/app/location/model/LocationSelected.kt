package app.location.model

/**
 * State for location selected
 */
data class LocationSelected(
    val latitude: Double,
    val longitude: Double,
    val name: String?,
)
