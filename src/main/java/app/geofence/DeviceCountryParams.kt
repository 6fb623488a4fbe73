/*
 * Wraps a device country code; toString prints it as Params(deviceCountryCode=…).
 */
package app.geofence

data class DeviceCountryParams(
    val deviceCountryCode: String
) {
    override fun toString(): String = "Params(deviceCountryCode=$deviceCountryCode)"
}
