/*
 * Keeps the suspended state of Peripheral.discoverServices, with fields for the values that must
 * survive a suspension. Each resume stores the outcome, sets the sign bit of state without
 * touching its lower bits, and re-enters discoverServices with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import zg.a_2

class ServicesContinuation(
    val owner: Peripheral,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var north: Int = 0
    var tracker: a_2? = null
    var peer: Peripheral? = null
    var connection: GattConnection? = null
    var index: Int = 0
    var step: Int = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {

        this.result = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.discoverServices(this@ServicesContinuation)
    }
}
