/*
 * Keeps the suspended state of CatchBlock.collectIterator, including an iterator field. The same
 * continuation is passed back on every resume, so the iterator and state persist across
 * suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import errorhandling.CatchBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(
    val owner: CatchBlock,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var iterator: Iterator<*>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {

        // Stores the result and flags the resumption before re-entering the owner.
        this.result = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.collectIterator(this@IteratorContinuation)
    }
}
