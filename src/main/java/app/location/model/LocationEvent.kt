package app.location.model

/** What the location selection tells its screen once, as it happens. */
sealed class LocationEvent {

    /** The nearby locations could not be fetched, or the picked location could not be saved. */
    data object ErrorEvent : LocationEvent()

    /** The device's location could not be found, so no nearby locations are listed. */
    data object ClearSearchEvent : LocationEvent()

    /** The picked location is now the account's. */
    data object LocationSavedEvent : LocationEvent()
}
