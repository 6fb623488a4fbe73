/*
 * An onStart action that connects the lock and throws TimeoutCancellationException if connecting
 * takes longer than the timeout in params.
 */
package app.lock

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

class TimeoutLambda(
    val device: LockDevice2,
    val params: ConnectParams,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val timeout = params.timeout
        val connection = (device as LockDevice).connection
        withTimeout(timeout) { connection.peripheral.connect() }
    }
}
