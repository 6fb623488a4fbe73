/*
 * Runs a suspending block through the peripheral's execute and, when it fails with anything other
 * than cancellation, passes the exception to the catch action held by the CatchBlock. invoke
 * builds a fresh instance through create and starts it with a successful Unit result.
 * invokeSuspend then advances by state: 0 starts the block, 1 resumes after the block suspended,
 * and 2 resumes after the catch action suspended. CancellationException is rethrown at steps 0 and
 * 1, so cancellation never reaches the catch action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import errorhandling.CatchBlock
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CatchCollector(
    val peripheral: Connector,
    val block: suspend () -> Unit,
    val handler: CatchBlock,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CatchCollector(
            peripheral,
            block,
            handler,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as CatchCollector).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        var error: Exception? = null
        when (state) {
            0 -> {
                // A failed resume result at step 0 is thrown before the try, so it bypasses the
                // catch action.
                outcome.getOrThrow()
                try {
                    // state is set before execute runs, so a later resume enters step 1 rather
                    // than restarting the block.
                    state = 1
                    if (peripheral.execute(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (cause: Exception) {
                    error = cause
                }
            }

            1 -> {
                try {
                    outcome.getOrThrow()
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (cause: Exception) {
                    error = cause
                }
            }

            2 -> {
                outcome.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        // Any non-cancellation failure is handed to the catch action.
        state = 2
        // The catch action receives a CollectorScope over the handler's scope, the exception and
        // this continuation; if it suspends, its resume lands in step 2.
        if ((handler.onError as Function3<Any?, Any?, Any?, Any?>).invoke(
                CollectorScope(handler.scope as ErrorScope),
                error,
                this
            ) === COROUTINE_SUSPENDED
        ) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    var state: Int = 0
}
