/*
 * Keeps the suspended state of Peripheral.read, with fields for the peer and the request. Each
 * resume stores the outcome, sets the sign bit of state and calls read again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import metrics.trace.J_2

class ReadContinuation(
    val owner: Peripheral,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var peer: Peripheral? = null
    var request: J_2? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.read(request = null, this@ReadContinuation)
    }
}
