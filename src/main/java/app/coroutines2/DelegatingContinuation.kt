@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import app.handlers.SuspendHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SuspendHandler.handle; resuming re-enters that call with this continuation.
class DelegatingContinuation(
    val owner: SuspendHandler,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // Stored before re-entry so handle, called with null here, can read the value this
        // continuation was resumed with.
        result = o
        // Sign bit marks the call as resumed
        label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
