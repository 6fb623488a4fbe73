// R8's name for the app's lookup of a Bluetooth device by its id; d finds the device.
package k9

import android.bluetooth.BluetoothDevice

interface a_2 {
    fun d(deviceId: String): BluetoothDevice
}
