/*
 * Keeps the state of a suspended MainActivity.awaitInviteLink call: invokeSuspend saves the
 * resumed outcome, flags label, then calls awaitInviteLink again and passes COROUTINE_SUSPENDED
 * straight back to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.presentation.main

import com.gardato.android.presentation.MainActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of MainActivity.awaitInviteLink; resuming re-enters that call with this continuation.
class MainActivityContinuation(
    val activity: MainActivity,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    /**
     * Starts as success(null) and is overwritten with each outcome passed to invokeSuspend.
     */
    var result: Result<Any?> = Result.success(null)
    /**
     * Example: a label of 2 becomes 2 or Int.MIN_VALUE, which is -2147483646, after invokeSuspend.
     */
    var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // Sign bit marks the call as resumed
        label = label or Int.MIN_VALUE
        val serializable = MainActivity.awaitInviteLink(activity, this)
        if (serializable === COROUTINE_SUSPENDED) {
            return serializable
        }
        return Result.success(serializable)
    }
}
