/*
 * Stands in for a locker's Bluetooth LE lock, which these machines lack. It offers the lock's
 * GATT service: the app writes an opening token to its command characteristic, and the lock
 * answers on its notify characteristic, after the latch's time to move, with OPENED when the
 * token is one that the server issued for it (signed with the key they share, not used before)
 * and its latch moves, and with REFUSED otherwise. The tests' Bluetooth (Robolectric's shadows)
 * connects the app to it.
 */
package stubs.lock

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.UUID

class BleLock(val mac: String, private val key: String, private val jammed: Boolean) {

    /** Whether the box's door is open: set by an accepted token. */
    @Volatile
    var isOpen = false
        private set

    private val usedNonces = mutableSetOf<String>()
    private var gatt: BluetoothGatt? = null
    private var callback: BluetoothGattCallback? = null

    private val notify = BluetoothGattCharacteristic(
        NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
        BluetoothGattCharacteristic.PERMISSION_READ,
    ).apply {
        addDescriptor(BluetoothGattDescriptor(CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** The command characteristic: each value written to it is a command that the lock runs. */
    private val command = object : BluetoothGattCharacteristic(
        WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE,
    ) {
        override fun setValue(value: ByteArray?): Boolean {
            val done = super.setValue(value)
            if (value != null) receive(value)
            return done
        }
    }

    /** The lock's service, as it offers it to each connection. */
    val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(notify)
        addCharacteristic(command)
    }

    val notifyCharacteristic: BluetoothGattCharacteristic get() = notify

    /** A central connected: the lock answers it from now on. */
    fun connected(gatt: BluetoothGatt, callback: BluetoothGattCallback) {
        this.gatt = gatt
        this.callback = callback
    }

    private fun receive(token: ByteArray) {
        val nonce = LockToken.verify(key, mac, token)
        val accepted = nonce != null && usedNonces.add(nonce) && !jammed
        println("[lock $mac] opening command: ${if (nonce == null) "a token that is not this lock's" else "a token from the server"}" +
            if (accepted) ", box open" else ", refused" + if (jammed) " (the latch is jammed)" else "")
        if (accepted) {
            isOpen = true
            // The lock tells the server, which then holds the collection as collected.
            stubs.server.BackendServer.lockOpened(mac)
        }
        // The latch takes its time to move before the lock reports.
        Handler(Looper.getMainLooper()).postDelayed({ answer(if (accepted) OPENED else REFUSED) }, LATCH_MILLIS)
    }

    @Suppress("DEPRECATION")
    private fun answer(code: Byte) {
        val gatt = gatt ?: return
        val callback = callback ?: return
        val value = byteArrayOf(code)
        notify.value = value
        if (Build.VERSION.SDK_INT >= 33) callback.onCharacteristicChanged(gatt, notify, value)
        callback.onCharacteristicChanged(gatt, notify)
    }

    /** The user pulls the door shut. */
    fun close() {
        isOpen = false
    }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("9a939c7d-561b-afa5-891b-3b1b82848f65")
        val NOTIFY_UUID: UUID = UUID.fromString("d486987c-1dee-701f-21d0-06786824cc59")
        val WRITE_UUID: UUID = UUID.fromString("878b94df-ed87-873e-fe97-0673c3e44273")
        val CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val OPENED: Byte = 1
        const val REFUSED: Byte = 0
        const val LATCH_MILLIS = 500L

        /** The Bluetooth locks of the backend stand-in's data (those with a MAC and a key), each with its key and state. */
        @Suppress("UNCHECKED_CAST")
        fun fromBackendData(file: File = File(System.getProperty("backend.data") ?: "stubs/server/backend-data.json")): List<BleLock> {
            val data = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as Map<String, Any?>
            return (data["locations"] as List<Map<String, Any?>>).flatMap { it["boxes"] as List<Map<String, Any?>> }
                .map { it["lock"] as Map<String, Any?> }
                .filter { it["ble_mac"] != null && it["ble_key"] != null }
                .map { BleLock(it["ble_mac"] as String, it["ble_key"] as String, it["jammed"] as Boolean? ?: false) }
        }
    }
}
