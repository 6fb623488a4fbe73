/*
 * Runs the PeripheralScope's block with cont inside a coroutine. At step 0, state becomes 1 and
 * the block's own result is returned directly, so a COROUTINE_SUSPENDED from the block suspends
 * this lambda. Step 1 returns the resumed value, and any other state throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import metrics.trace.J_2

class InvokeLambda(
    val holder: PeripheralScope,
    val cont: J_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every new instance shares the same holder and cont; the lambda's argument is not kept.
        return InvokeLambda(holder, cont, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as InvokeLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                value.getOrThrow()
                state = 1
                holder.block.invoke(cont, this)
            }

            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }

    var state: Int = 0
}
