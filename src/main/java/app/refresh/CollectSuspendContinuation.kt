@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.refresh

import app.datastore.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspended [MappingCollector.emit] call: keeps the value
 * it is resumed with, flags the label as resumed and re-enters `emit`
 * with itself.
 */
class CollectSuspendContinuation(
    private val collector: MappingCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The sign bit tells emit that this continuation is resuming, so emit continues from the
        // stored label instead of starting a new call.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
