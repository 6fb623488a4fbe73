package app.geofence

/** A country the device was resolved to; code is its ISO 3166 alpha-2 code. */
data class DeviceCountry(val code: String)
