/*
 * Continuation frame for waiting on the first down event: on resume it stores the result, sets the
 * sign bit in resultFlags and calls awaitFirstDown again with a null scope and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app.input.FlowScope
import app.support.ColorResources
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var scope: FlowScope? = null
    var resultFlags: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return ColorResources.awaitFirstDown(null, this,)
    }

}
