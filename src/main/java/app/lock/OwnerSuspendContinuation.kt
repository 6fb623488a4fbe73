/*
 * Keeps the progress of a suspended runWithErrorMapping call on the lock device; on resume it
 * stores the result, raises the top bit of label and calls that method again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerSuspendContinuation(
    @JvmField val owner: LockDevice,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return owner.runWithErrorMapping(null, this)
    }
}
