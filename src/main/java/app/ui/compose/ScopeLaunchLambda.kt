/*
 * Suspending (scope, continuation) block that runs a gesture loop for a context menu. invoke
 * builds a fresh instance bound to the scope and starts it in state 0. That first step wraps the
 * menu state in a holder and hands a ScopedBlockLambda built around it to forEachGesture. If that
 * call suspends, the suspension marker is returned; on resumption any failure is rethrown,
 * otherwise the block completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import app.foundation.SuspendResumeScopeHolder
import app.gestures.GestureLoops
import app.input.GestureScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScopeLaunchLambda(
    val state: ContextMenuState,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val gestureScope = scope as GestureScope?
            val holder = SuspendResumeScopeHolder(this.state, 7,)
            // label is set before the call so that a later resume takes the label 1 branch; values
            // other than 0 and 1 are rejected as a resume before invoke.
            label = 1
            if (GestureLoops.forEachGesture(gestureScope, ScopedBlockLambda(holder, null,), this,) === singletons
            ) return singletons
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val m = ScopeLaunchLambda(state, completion as Continuation<Any?>?).also {
                it.scope = value
            }
        return m as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as GestureScope?, p2 as Continuation<*>) as ScopeLaunchLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
