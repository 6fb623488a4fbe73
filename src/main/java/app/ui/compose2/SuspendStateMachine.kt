@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of [ContinuationOwner.execute]: stores the resumed result, marks the call as
 * resumed and re-enters the owner.
 */
class SuspendStateMachine(
    @JvmField val owner: ContinuationOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0
    var longRef: Ref.LongRef? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this entry as a resume rather than a fresh call, while the
        // low bits keep the step label.
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(0L, this)
    }
}
