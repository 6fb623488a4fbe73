/*
 * A continuation that stores the resumed result and calls owner.saveFlag(false, this) again with
 * itself.
 */
package app.update3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.collections.PreferenceWriter

class UpdateContinuation(
    val owner: PreferenceWriter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label = label or Integer.MIN_VALUE
        return owner.saveFlag(false, this)
    }
}
