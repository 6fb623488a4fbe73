/*
 * Builds a LockDevice for a MAC address. It resolves the Bluetooth device from the client's
 * adapter, creates a peripheral from the caller's coroutine scope, and wraps that peripheral in a
 * session with the repository.
 */
package app.lock

import android.bluetooth.BluetoothDevice
import app.ble.config.PeripheralConfigLambda
import app.ble.state.ConnectionState
import app.domain.usecase.UseCase
import app.logging.ChannelLogger
import app.logging.LogMode
import ble.peripheral.PeripheralSession
import ble.peripheral.peripheral

class DeviceConnectorFactory(
    val connectorConfig: OpenLockUseCaseConnectorParams,
) : UseCase<ScopedMacParams, LockDevice>() {

    override suspend fun execute(params: ScopedMacParams): LockDevice {
        val coroutineScope = params.coroutineScope
        val mac = params.mac
        val logMode = LogMode.Data
        val bleClient = connectorConfig.bleClient
        val peripheralLogState = ConnectionState()
        val peripheralLogMetrics = ChannelLogger()

        val device: BluetoothDevice = bleClient.adapter.deviceFor(mac)
        // The same ConnectionState and ChannelLogger go to both the peripheral config and the
        // session, so the two share one state and one log.
        val configure = PeripheralConfigLambda(peripheralLogState, logMode, peripheralLogMetrics, 27)
        val peripheral = coroutineScope.peripheral(device, configure)
        return LockDevice(
            connection = PeripheralSession(peripheral, peripheralLogMetrics, peripheralLogState),
            repository = connectorConfig.repository,
        )
    }
}
