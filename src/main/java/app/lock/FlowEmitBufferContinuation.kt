/*
 * Keeps the progress of a suspended emit on the mapping collector; on resume it stores the result
 * and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import app.datastore.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitBufferContinuation (
    @JvmField val flow: MappingCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        // OR with Int.MIN_VALUE raises only the top bit, so the low bits of label are kept.
        label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
