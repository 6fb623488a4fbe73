/*
 * Runs the suspend block once and emits its result to the collector, emitting nothing when it
 * returns null.
 */
package app.flow4

import kotlinx.coroutines.flow.FlowCollector

internal class FunctionEmitter(private val block: suspend () -> Any?) {
    suspend fun FlowCollector<Any>.invoke() {
        val result = block.invoke()
        if (result != null) {
            emit(result)
        } else Unit
    }
}
