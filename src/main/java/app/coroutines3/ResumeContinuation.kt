/*
 * Resumes a suspended state machine by keeping the resumed value, marking label, and calling
 * worker.execute with this continuation, whose return value becomes the resume result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines3

import app.support.MultiPurposeHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    @JvmField val worker: MultiPurposeHolder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the unboxed value so the resumed state machine can unwrap it.
        this.result = result.value
        // Sets the high bit of label while keeping its lower bits intact.
        label = label or Int.MIN_VALUE
        return worker.execute(this)
    }
}
