/*
 * Advances a lock operation one step per reply. The bytes go to the repository with the operation
 * path, and a continue result writes the next command with response.
 */
package app.lock

import lock1.operation.OperationContinuationRequest
import lock1.operation.OperationContinue
import lock1.operation.OperationError
import lock1.operation.OperationFinished
import lock1.operation.OperationStartResponse

class WriteResponseLambda(
    val device: LockDevice,
    val request: OperationStartResponse,
) : suspend (ByteArray) -> Boolean {
    override suspend fun invoke(bytes: ByteArray): Boolean {
        val next = device.repository.continueOperation(
            OperationContinuationRequest(request.operationPath, bytes),
        )
        // True means more replies are expected; an error or finished result returns false without
        // writing.
        return when (next) {
            is OperationContinue -> {
                device.connection.write(
                    LockDevice.SERVICE_UUID,
                    LockDevice.WRITE_CHARACTERISTIC_UUID,
                    next.command,
                    app.domain.models.WriteType.WithResponse,
                )
                true
            }

            is OperationError, OperationFinished -> false
        }
    }
}
