package app.geofence

/** Resolves where the device is. */
interface LocationRepository {
    /** The country the device's country code stands for. */
    suspend fun resolveCountry(params: DeviceCountryParams): DeviceCountry
}
