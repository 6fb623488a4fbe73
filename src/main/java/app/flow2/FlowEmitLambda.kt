/*
 * A suspend callable that emits exactly one Loading(true) into the given collector.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitLambda() {
    suspend operator fun invoke(collector: FlowCollector<Loading>) {

        collector.emit(Loading(true))
    }
}
