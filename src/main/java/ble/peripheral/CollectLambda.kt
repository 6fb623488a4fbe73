/*
 * Collects flow through a FlowMapper into an ActionCollector bound to the owning Peripheral.
 * create rebuilds the lambda with the same owner and flow, and invoke starts it. invokeSuspend
 * sets state to 1 before collecting, so a resume after suspension only rethrows a failure or
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import app.flow3.ActionCollector
import app.datastore.flow.FlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import ug.h_2

class CollectLambda(
    val owner: Peripheral,
    completion: Continuation<Any?>?,
    val flow: h_2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectLambda(owner, completion as Continuation<Any?>, flow)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as CollectLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (state) {
            0 -> {
                value.getOrThrow()
                val mapped: h_2 = FlowMapper(flow, 16)
                val collector = ActionCollector(owner, 26)
                state = 1
                // When collect finishes without suspending, control falls through to the final
                // return of Unit.
                if (mapped.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        return Unit
    }

    var state: Int = 0
}
