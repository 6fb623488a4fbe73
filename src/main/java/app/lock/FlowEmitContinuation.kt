/*
 * Stores the state of a suspended emit on the mapping collector; each resume saves the result in
 * result and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import app.datastore.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    @JvmField val flow: MappingCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
       // The OR leaves the lower 31 bits of label as they were.
       label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }

}
