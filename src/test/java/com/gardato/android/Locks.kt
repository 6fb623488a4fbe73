package com.gardato.android

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.lock.BleLock

/**
 * Puts the lockers' Bluetooth locks (stubs/lock, those of the backend stand-in's data) within the
 * phone's reach, through Robolectric's Bluetooth: Bluetooth is on and allowed to the app, each lock
 * advertises, accepts the app's connection and offers its service.
 */
object Locks {
    private var locks: List<BleLock> = emptyList()

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        locks = BleLock.fromBackendData()
        locks.forEach { lock ->
            val device = adapter.getRemoteDevice(lock.mac)
            shadowOf(device).setGattConnectionInterceptor { gatt ->
                val shadow = shadowOf(gatt)
                shadow.addDiscoverableService(lock.service)
                shadow.allowCharacteristicNotification(lock.notifyCharacteristic)
                lock.connected(gatt, shadow.gattCallback)
                // The lock accepts the connection a moment later, as a radio does.
                Handler(Looper.getMainLooper()).post { shadow.notifyConnection(lock.mac) }
            }
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()))
        }
    }

    /** The lock with this MAC address. */
    fun lock(mac: String): BleLock = locks.first { it.mac.equals(mac, ignoreCase = true) }
}
