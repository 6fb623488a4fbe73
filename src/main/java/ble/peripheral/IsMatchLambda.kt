/*
 * A suspending predicate that returns true only when the value passed in is a Connected state, and
 * false for null or any other value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class IsMatchLambda(
    arity: Int,
    completion: Continuation<Any?>?
) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = IsMatchLambda(2, completion as Continuation<Any?>)
        // The argument is stored before invokeSuspend runs, because the test reads this field
        // rather than the resume result.
        instance.value = value
        return instance
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as IsMatchLambda).invokeSuspend(Result.success<Unit>(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        return this.value is Connected
    }

    var value: Any? = null
}
