/*
 * A suspend lambda over a byte array: invoke makes a fresh instance through create, which stores
 * the argument in bytes, then runs invokeSuspend, which hands those bytes to the owner's
 * repository write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ByteArrayWriteLambda(
    @JvmField val owner: LockDevice,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<ByteArray, Continuation<Any?>, Any?> {

    @JvmField
    var bytes: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val instance = ByteArrayWriteLambda(owner, completion as Continuation<Any?>)
        instance.bytes = value
        return instance
    }

    override fun invoke(p1: ByteArray, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ByteArrayWriteLambda).invokeSuspend(kotlin.Unit)

    /**
     * There is no suspension point here, so it never returns COROUTINE_SUSPENDED and finishes in
     * one step with Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val data = bytes as ByteArray
        owner.repository.write(data)
        return kotlin.Unit
    }
}
