/*
 * Adds each element to the accumulated coroutine context with plus; F is one shared instance of
 * arity two, matching its two parameters.
 */
package metrics.trace

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Adds a context element to the accumulated context
class x_2(arity: Int) : Lambda<CoroutineContext>(arity), (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    companion object {
        @JvmField
        val F = x_2(2)
    }

    override fun invoke(left: CoroutineContext, element: CoroutineContext.Element) = left + element
}
