package bluetooth

import ble.BleAvailability

/** The phone has Bluetooth, but it is off. */
val BluetoothStatusProvider.isBluetoothDisabled: Boolean
    get() = state == BleAvailability.DISABLE
