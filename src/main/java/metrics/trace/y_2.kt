package metrics.trace

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Adds a context element to the accumulated context
class y_2(arity: Int) : Lambda<CoroutineContext>(arity), (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    /**
     * Plus replaces any element already in left that has the same key.
     */
    override fun invoke(left: CoroutineContext, element: CoroutineContext.Element) = left + element
}
