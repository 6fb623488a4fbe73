/*
 * Holds the lock and its connect timeout in milliseconds for DeviceConnector.
 */
package app.lock

data class ConnectParams(
    val lock1Device: LockDevice2,
    val timeout: Long,
) {
    override fun toString(): String = "Params(lock1Device=$lock1Device, timeout=$timeout)"
}
