/*
 * create binds a new instance to the given completion. invoke does the same and then runs
 * invokeSuspend with a successful Unit result, so the call returns Unit at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import pointer.PointerInputContext

/**
 * Suspend block that completes immediately without doing any work.
 */
class SuspendCollectLambda(arity: Int, continuation: Continuation<Any?>?) :
    SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendCollectLambda(2, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as PointerInputContext, continuation as Continuation<*>) as SuspendCollectLambda)
            .invokeSuspend(Result.success<Any?>(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows the exception if the block is resumed with a failed result.
        result.getOrThrow()
        return Unit
    }
}
