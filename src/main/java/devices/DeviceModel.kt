package devices

/**
 * Lock hardware a box uses; the wire names are "CBX10" and "LOCK1".
 */
enum class DeviceModel {
    CBX10,
    LOCK_1
}
