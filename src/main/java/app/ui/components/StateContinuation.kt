/*
 * Continuation used to resume settleAppBar. On resume it stores the result, sets the top bit of
 * label and calls settleAppBar again with this continuation, which carries the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import animation.FloatAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state for [AppBarComposables.settleAppBar].
 */
class StateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var state: Any? = null

    @JvmField
    var animation: FloatAnimation? = null

    @JvmField
    var floatRef: Ref.FloatRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption while keeping the step, so label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return AppBarComposables.settleAppBar(null, 0.0f, null, null, this)
    }
}
