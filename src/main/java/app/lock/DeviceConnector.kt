/*
 * Turns a lock device into flows. Type 0 connects first and then yields connection state; any
 * other type yields notifications from the lock's notify characteristic. Both flows are cold, so
 * nothing touches the radio until they are collected, and both pass through layers of FlowMapper.
 */
package app.lock

import app.datastore.flow.FlowMapper
import app.domain.usecase.FlowUseCase
import app.work.constraints.FlowRecoveryLambda
import ble.peripheral.characteristicOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DeviceConnector(
    // Selects which operation execute() runs: 0 connects, anything else observes notifications.
    val type: Int,
) : FlowUseCase<Any>() {

    /**
     * The connect runs in onStart, before any state is emitted. A timeout or other failure there
     * is upstream of catch, so FlowRecoveryLambda handles it.
     */
    suspend fun connect(params: ConnectParams): Flow<Any?> {
        val device = params.lock1Device
        val state = (device as LockDevice).connection.peripheral.state
        val connectionFlow: Flow<Any?> = FlowMapper(FlowMapper(state, 4), 8)
        return FlowMapper(
            FlowMapper(
                connectionFlow
                    .onStart(TimeoutLambda(device, params))
                    .catch(FlowRecoveryLambda()),
                6,
            ),
            7,
        )
    }

    override suspend fun execute(params: Any): Flow<Any?> {
        return when (type) {
            0 -> connect(params as ConnectParams)
            else -> {
                // Params must be DeviceParams holding a LockDevice; otherwise the cast throws
                // ClassCastException.
                val device = (params as DeviceParams).device as LockDevice
                val onSubscription = NoopLambda()
                val connection = device.connection
                val characteristic = characteristicOf(
                    LockDevice.SERVICE_UUID.toString(),
                    LockDevice.NOTIFY_CHARACTERISTIC_UUID.toString(),
                )
                val notifications = connection.peripheral.observe(characteristic, onSubscription)
                // Each notification reaches NotificationAction for the device first, then the
                // wrapping mappers.
                FlowMapper(
                    FlowMapper(
                        FlowMapper(notifications.onEach(NotificationAction(device)), 12),
                        11,
                    ),
                    13,
                )
            }
        }
    }
}
