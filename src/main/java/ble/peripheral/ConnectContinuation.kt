/*
 * Holds the suspended state of Peripheral.connect. On resume it saves the outcome in result, sets
 * the sign bit of state and re-enters connect with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConnectContinuation(
    val owner: Peripheral,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var peer: Peripheral? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {

        this.result = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.connect(this@ConnectContinuation)
    }
}
