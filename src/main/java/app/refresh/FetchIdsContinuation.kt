@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.refresh

import ble.peripheral.ErrorSource
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspended [ErrorSource.fetchIds] call. The fields hold
 * the locals that `fetchIds` keeps across its suspension points; on resume
 * the value is stored, the label is flagged as resumed and `fetchIds` is
 * re-entered with this continuation.
 */
class FetchIdsContinuation(
    private val repository: ErrorSource,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * These fields are only meaningful for the label that stored them.
     */
    var source: ErrorSource? = null
    var id: UUID? = null
    var id1: UUID? = null

    var envelope: CollectionStatus? = null
    var child: Iterator<*>? = null

    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The sign bit marks a resume, so fetchIds reads its state from these fields rather than
        // from the null arguments passed here.
        label = label or Int.MIN_VALUE
        return repository.fetchIds(null, null, null, null, this)
    }
}
