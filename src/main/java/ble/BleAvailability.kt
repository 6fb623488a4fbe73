package ble

/** Whether the phone's Bluetooth can be used: on, off, or not there at all. */
enum class BleAvailability {
    ENABLE,
    DISABLE,
    UNAVAILABLE,
}
