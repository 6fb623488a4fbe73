/*
 * A two-argument suspend lambda with no work: invokeSuspend only rethrows a failed resume result
 * and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class EmptySuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create drops the argument and always uses arity 2, whatever arity this instance was
        // built with.
        return EmptySuspendLambda(
            2, completion as Continuation<Any?>
        )
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as EmptySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        return Unit
    }
}
