@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock

import app.datastore.flow.FlowMapper
import coroutine.CoroutineDispatchers
import flows.CombinedFlow
import flows.OperatorFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import lock1.operation.OperationStartResponse

class FlowPipelineCollectLambda(
    @JvmField val owner: LockDevice,
    @JvmField val transform: OperationStartResponse,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Any?> =
        FlowPipelineCollectLambda(owner, transform, completion as Continuation<Any?>)

    /**
     * Every call builds a fresh instance through create, so each run starts at label 0 with its
     * own state.
     */
    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as FlowPipelineCollectLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val singletons: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Builds the pipeline over the device's command flow and collects it
                val commands = FlowMapper(owner.commandFlow, 14)
                val combined = CombinedFlow(PipelineTransformLambda(owner, transform, null), commands)
                val mapped = FlowMapper(combined, 9)
                val mappedAgain = FlowMapper(mapped, 10)
                val pipeline = OperatorFlow(mappedAgain, PipelineActionLambda(owner, transform, null), 1)

                // The label is set before collecting, so a resume after suspension lands in state
                // 1, which throws a failed collection and otherwise returns Unit.
                label = 1
                // If collect suspends, the marker is passed up unchanged so the caller suspends
                // too.
                if (CoroutineDispatchers.collect(pipeline, this) === singletons) {
                    return singletons
                }
            }

            // Reached after collection finished; a collection that failed is thrown to the caller.
            1 -> {
                if (result is Result.Failure) throw result.exception
            }

            else -> {
                // Any other label means resume arrived without invoke having started state 0.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
