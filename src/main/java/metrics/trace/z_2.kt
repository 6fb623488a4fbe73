package metrics.trace

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Passes the accumulated flag through unchanged for every element
class z_2(arity: Int) : Lambda<Boolean>(arity), (Boolean, CoroutineContext.Element) -> Boolean {
    companion object {
        @JvmField
        val F = z_2(2)
    }

    /**
     * Every element is ignored, so a fold returns its initial value.
     */
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean = result
}
