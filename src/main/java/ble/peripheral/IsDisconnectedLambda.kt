/*
 * Tests whether the value handed to the lambda is a Disconnected state and returns that Boolean,
 * so it can act as a suspending predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class IsDisconnectedLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = IsDisconnectedLambda(2, completion as Continuation<Any?>)
        // create keeps the argument on the new instance, and invoke then evaluates it at once.
        instance.value = value
        return instance
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as IsDisconnectedLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        // null and values of any other type yield false.
        return this.value is Disconnected
    }

    var value: Any? = null
}
