/*
 * Carries the lock device for DeviceConnector's notification path.
 */
package app.lock

data class DeviceParams(
    val device: LockDevice2,
) {
    override fun toString(): String = "Params(device=$device)"
}
