/*
 * Contract for reading Bluetooth availability and whether the needed permission is granted.
 */
package bluetooth;

import ble.BleAvailability;

public interface BluetoothStatusProvider {

    BleAvailability getState();

    boolean hasPermission();
}
