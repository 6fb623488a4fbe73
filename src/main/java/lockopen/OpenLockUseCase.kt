package lockopen

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.network.api.BluetoothApi
import app.stuck.BaseState
import app.stuck.ConfirmCollection
import app.stuck.Connecting
import app.stuck.Connection
import app.stuck.ConnectionLost
import app.stuck.Initializing
import app.stuck.OpeningBlocked
import app.stuck.OpeningTimeout
import app.stuck.ScreenState
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Opens a box's Bluetooth lock: asks the server for an opening token for the collection, finds the
 * lock by its MAC address, connects to it, subscribes to its answers and writes the token as the
 * opening command. The lock answers OPENED or REFUSED. The opening's statuses go to
 * [openingStatus] and its problems to [openingErrors].
 */
class OpenLockUseCase internal constructor(
    private val context: Context,
    private val bluetoothApi: BluetoothApi,
) {
    private val status = MutableSharedFlow<BaseState>(replay = 1, extraBufferCapacity = 8)
    val openingStatus = status.asSharedFlow()

    private val errors = MutableSharedFlow<ScreenState>(extraBufferCapacity = 8)
    val openingErrors = errors.asSharedFlow()

    /** The jobs of the opening under way; a new opening cancels them. */
    val jobs = mutableListOf<Job>()

    suspend fun open(mac: String, collectionId: String) {
        status.emit(Initializing.instance)
        val token = runCatching { bluetoothApi.getBluetoothOpening(collectionId) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body()
        if (token == null) {
            errors.emit(Connection.instance)
            return
        }
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            errors.emit(Connection.instance)
            return
        }
        val device = withTimeoutOrNull(SCAN_MILLIS) { scan(adapter.bluetoothLeScanner, mac) }
        if (device == null) {
            errors.emit(Connection.instance)
            return
        }
        status.emit(Connecting.instance)
        when (withTimeoutOrNull(OPEN_MILLIS) { LockSession(device).open(token) }) {
            null -> errors.emit(OpeningTimeout.instance)
            OPENED -> status.emit(ConfirmCollection.instance)
            REFUSED -> errors.emit(OpeningBlocked.instance)
            else -> errors.emit(ConnectionLost.instance)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun scan(scanner: android.bluetooth.le.BluetoothLeScanner?, mac: String): BluetoothDevice? =
        scanner?.let {
            suspendCancellableCoroutine { continuation ->
                val callback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        if (continuation.isActive && result.device.address.equals(mac, ignoreCase = true)) {
                            scanner.stopScan(this)
                            continuation.resume(result.device)
                        }
                    }

                    override fun onScanFailed(errorCode: Int) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
                val filter = ScanFilter.Builder().setDeviceAddress(mac.uppercase()).build()
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                continuation.invokeOnCancellation { scanner.stopScan(callback) }
                scanner.startScan(listOf(filter), settings, callback)
            }
        }

    /** One connection to the lock: each step's outcome arrives from the GATT callback on [steps]. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private inner class LockSession(private val device: BluetoothDevice) : BluetoothGattCallback() {
        private val steps = Channel<Any>(Channel.UNLIMITED)

        suspend fun open(token: ByteArray): Byte? {
            val gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
            try {
                if (steps.receive() != CONNECTED || !gatt.discoverServices() || steps.receive() != DISCOVERED) return null
                val service = gatt.getService(SERVICE_UUID) ?: return null
                val answers = service.getCharacteristic(NOTIFY_UUID) ?: return null
                val command = service.getCharacteristic(WRITE_UUID) ?: return null
                gatt.setCharacteristicNotification(answers, true)
                answers.getDescriptor(CONFIG_UUID)?.let {
                    it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    if (gatt.writeDescriptor(it) && steps.receive() == DISCONNECTED) return null
                }
                command.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                command.value = token
                if (!gatt.writeCharacteristic(command)) return null
                // The write's acknowledgement comes first, then the lock's answer.
                while (true) {
                    when (val step = steps.receive()) {
                        is ByteArray -> return step.firstOrNull()
                        DISCONNECTED, WRITE_FAILED -> return null
                    }
                }
            } finally {
                gatt.disconnect()
                gatt.close()
            }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            steps.trySend(if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) CONNECTED else DISCONNECTED)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            steps.trySend(if (status == BluetoothGatt.GATT_SUCCESS) DISCOVERED else DISCONNECTED)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            steps.trySend(if (status == BluetoothGatt.GATT_SUCCESS) WRITTEN else WRITE_FAILED)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            steps.trySend(if (status == BluetoothGatt.GATT_SUCCESS) WRITTEN else WRITE_FAILED)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (characteristic.uuid == NOTIFY_UUID) characteristic.value?.let { steps.trySend(it.copyOf()) }
        }
    }

    private companion object {
        /** The lock's GATT service, as the lock's device class names it. */
        val SERVICE_UUID: UUID = UUID.fromString("9a939c7d-561b-afa5-891b-3b1b82848f65")
        val NOTIFY_UUID: UUID = UUID.fromString("d486987c-1dee-701f-21d0-06786824cc59")
        val WRITE_UUID: UUID = UUID.fromString("878b94df-ed87-873e-fe97-0673c3e44273")
        val CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val OPENED: Byte = 1
        const val REFUSED: Byte = 0
        const val SCAN_MILLIS = 10_000L
        const val OPEN_MILLIS = 15_000L
        const val CONNECTED = "connected"
        const val DISCONNECTED = "disconnected"
        const val DISCOVERED = "discovered"
        const val WRITTEN = "written"
        const val WRITE_FAILED = "write failed"
    }
}
