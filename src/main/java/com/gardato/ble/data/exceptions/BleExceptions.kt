/*
 * Defines a sealed, module-internal family of Bluetooth LE errors whose subclasses carry no data,
 * so callers tell failures apart only by type, and a `when` over them can be exhaustive.
 */
package com.gardato.ble.data.exceptions

internal sealed class BleExceptions : RuntimeException() {
    /**
     * These getters make message and cause read null for every subclass, so logs show only the
     * class name.
     */
    override val message: String?
        get() = null

    override val cause: Throwable?
        get() = null

    class BluetoothException : BleExceptions()
    class ScanFailedException : BleExceptions()
    class BluetoothDisabledException : BleExceptions()
    class NotReadyException : BleExceptions()
    class UnknownException : BleExceptions()

    class OutOfOrderGattCallbackException : BleExceptions()
    class ConnectionLostException : BleExceptions()
    class ConnectionRejectedException : BleExceptions()
    class GattStatusException : BleExceptions()
    class GattRequestRejectedException : BleExceptions()
}
