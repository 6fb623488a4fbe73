/*
 * Restricted suspending handler for one press, run as a state machine in label. State 0 awaits the
 * first down event through the flow scope. State 1 is the resume with that down event: it is
 * consumed, its position goes to block, the stored scope is cleared and the handler waits for
 * release on the main pass. State 2 is the resume with the release event, which is consumed if not
 * null. create binds a copy with the same block to a new scope, and invoke starts it in state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import app.input.DrawScopeState
import app.input.EventPass
import app.input.FlowScope
import app.ui.compose2.ResultRetriever
import app.support.ColorResources
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class ScopedBlockLambda(
    val block: Function1<Any?, Unit>,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(
    2,
    completion,
), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var scope: Any? = null

    // Consumes the first event, reports its position, then waits for the closing event.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        var r: Any?
        if (label != 2) {
            val flowScope: FlowScope?
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                flowScope = this.scope as FlowScope?
                r = result.getOrThrow()
            } else {
                result.getOrThrow()
                // The scope stays in the field across the first suspension, so a resume in state 1
                // can read it back.
                flowScope = this.scope as FlowScope?
                this.scope = flowScope
                label = 1
                r = ColorResources.awaitFirstDown(flowScope, this,)
                if (r === singletons) {
                    return singletons
                }
            }
            val state = r as DrawScopeState
            state.consume()
            block.invoke(state.position)
            // The field is cleared before the second wait, while the local flowScope still
            // supplies the scope to awaitRelease.
            this.scope = null
            this.label = 2
            r = ResultRetriever.awaitRelease(flowScope, EventPass.Main, this,)
            if (r === singletons) return singletons
        } else {
            r = result.getOrThrow()
        }
        // A null release result is accepted and only skips the consume.
        val state = r as DrawScopeState?
        state?.consume()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val m = ScopedBlockLambda(block, completion as Continuation<Any?>?).also {
                it.scope = value
            }
        return m as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowScope?, p2 as Continuation<*>) as ScopedBlockLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
