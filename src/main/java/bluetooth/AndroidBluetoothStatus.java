/*
 * Reports Bluetooth availability and permission from an Android Context. getState gets a
 * BluetoothManager from h_2.d and reads its adapter, and hasPermission checks whichever Bluetooth
 * permission applies to the running API level through h_2.a.
 */
package bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import ble.BleAvailability;

import v1.h_2;

public final class AndroidBluetoothStatus implements BluetoothStatusProvider {

    public final Context context;

    public AndroidBluetoothStatus(Context context) {
        this.context = context;
    }

    @Override
    public BleAvailability getState() {
        final BluetoothManager bluetoothManager = (BluetoothManager) h_2.d(context, BluetoothManager.class);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // A missing manager and a missing adapter both give UNAVAILABLE; otherwise the adapter's
        // enabled flag picks ENABLE or DISABLE.
        if (bluetoothAdapter == null) {
            return BleAvailability.UNAVAILABLE;
        } else {
            return bluetoothAdapter.isEnabled() ? BleAvailability.ENABLE : BleAvailability.DISABLE;
        }
    }

    @Override
    public boolean hasPermission() {
        // From API level S (31) the runtime permission BLUETOOTH_CONNECT is checked; on older
        // versions BLUETOOTH is checked.
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? Manifest.permission.BLUETOOTH_CONNECT
            : Manifest.permission.BLUETOOTH;

        // Any result other than PERMISSION_GRANTED yields false.
        return h_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
