/*
 * Holds the suspended state of a MappingCollector.emit call. Each resume records the outcome in
 * result, sets the top bit of state and re-enters emit, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import app.datastore.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuationAlt(
    val owner: MappingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.emit(value = null, this@EmitContinuationAlt)
    }
}
