/*
 * A two-argument suspend lambda that stores its argument in value and completes with Unit,
 * rethrowing only a failed resume result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import errorhandling.CatchBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ValueCollectorLambda(
    val handler: CatchBlock,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ValueCollectorLambda(handler, completion as Continuation<Any?>)
        instance.value = value
        return instance
    }

    /**
     * Each call builds a new instance through create, so a stored value belongs to that one run.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as ValueCollectorLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {

        value.getOrThrow()

        return Unit
    }

    var value: Any? = null
}
