package app.work.constraints

import callbacks.ChangeDateBackCallback
import flows.Flow3
import flows.FlowCollector
import flowscope.ScopedCollector
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import metrics.trace.DimensionUnits

/**
 * A flow whose behaviour is selected by [kind]: it combines an array of flows,
 * emits a single value, or runs a block against a scoped collector.
 */
internal class WrappedFlow : Flow3<Any?> {
    private val kind: Int
    private val payload: Any?

    constructor(block: suspend (ScopedCollector) -> Unit) {
        kind = 2
        payload = block
    }

    /**
     * With this constructor, kind 0 expects an array of flows, kind 1 emits the payload unchanged,
     * and other kinds run the payload as a block.
     */
    constructor(payload: Serializable, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override suspend fun collect(flow: FlowCollector<Any?>) {
        when (kind) {
            0 -> DimensionUnits.combine(
                ChangeDateBackCallback(payload as Array<Flow3<Provider>>, 15),
                ::combineProviders,
                flow,
                payload as Array<Flow3<Provider>>,
            )

            1 -> flow.emit(payload)
            else -> {
                val collector = ScopedCollector(flow, coroutineContext)
                try {
                    (payload as suspend (ScopedCollector) -> Unit)(collector)
                } finally {
                    // This runs in finally so the collector is released even when the block throws
                    // or is cancelled.
                    collector.releaseIntercepted()
                }
            }
        }
    }

    /**
     * Emits the first entry of [providers] that is not [DefaultProvider], or
     * [DefaultProvider] if there is none.
     */
    private suspend fun combineProviders(
        flow: FlowCollector<Any?>,
        providers: Array<Provider>,
    ) = run {
        // A non-default entry wins in array order, so [Default, A, B] emits A. An empty array
        // emits DefaultProvider.
        val first = providers.firstOrNull { it != DefaultProvider } ?: DefaultProvider
        flow.emit(first)
    }
}
