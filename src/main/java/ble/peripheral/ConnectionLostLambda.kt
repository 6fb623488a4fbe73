/*
 * Checks the single value handed to the lambda and throws ConnectionLostException when it is a
 * Disconnected state; any other value completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import com.juul.kable.ConnectionLostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConnectionLostLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ConnectionLostLambda(2, completion as Continuation<Any?>)
        // The argument is stored here because invokeSuspend tests the field, not its resume
        // result.
        instance.value = value
        return instance
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as ConnectionLostLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        // null or any non-Disconnected value passes without error.
        if (this.value is Disconnected) {
            throw ConnectionLostException()
        }
        return Unit
    }


    var value: Any? = null
}
