/*
 * Provider for devices without Bluetooth support: it always reports UNAVAILABLE and never reports
 * a granted permission.
 */
package bluetooth;

import ble.BleAvailability;

public final class NoBluetoothStatus implements BluetoothStatusProvider {

    @Override
    public BleAvailability getState() {
        return BleAvailability.UNAVAILABLE;
    }

    @Override
    public boolean hasPermission() {
        return false;
    }
}
