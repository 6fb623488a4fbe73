/*
 * A continuation that records each resumed result and then re-enters owner.handle with itself.
 */
package app.resume

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.handlers.SuspendHandler

class ResumeContinuation(
    val owner: SuspendHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit, so label 1 becomes Integer.MIN_VALUE + 1, before handle is called.
        this.label = label or Integer.MIN_VALUE
        return owner.handle(null, this)
    }
}
