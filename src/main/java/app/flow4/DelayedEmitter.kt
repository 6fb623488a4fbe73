/*
 * Suspends for delayMillis milliseconds, then emits a single Unit to the receiving collector.
 */
package app.flow4

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay as pauseFor

internal class DelayedEmitter(private val delayMillis: Long) {
    suspend fun FlowCollector<Unit>.invoke() {
        pauseFor(delayMillis)
        emit(Unit)
    }
}
