/*
 * Holds a suspended emit on the mapping collector; when resumed it keeps the value it was given
 * and re-enters emit with null, passing itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import app.datastore.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitMapContinuation (
    @JvmField val flow: MappingCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(p0: Any?): Any? {
        result  = p0
        // Raising the top bit through OR keeps the remaining bits of label unchanged.
        label  = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }


}
