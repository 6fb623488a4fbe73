/*
 * A flow action that writes the command from an operation start response to the lock's write
 * characteristic and waits for the write response; the collector is ignored.
 */
package app.lock

import kotlinx.coroutines.flow.FlowCollector
import lock1.operation.OperationStartResponse

class WriteCharacteristicLambda(
    val device: LockDevice,
    val request: OperationStartResponse,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val command = request.command
        device.connection.write(
            LockDevice.SERVICE_UUID,
            LockDevice.WRITE_CHARACTERISTIC_UUID,
            command,
            app.domain.models.WriteType.WithResponse,
        )
    }
}
