/*
 * Callback that casts its argument and discards it. The shared noOp instance expects a Number, so
 * any other argument throws.
 */
package app.update2

import kotlin.jvm.internal.Lambda

class NoOpCallbackLambda(private val variant: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> (p1 as Number).toInt()
            else -> p1 as () -> Unit
        }
    }

    companion object {
        val noOp = NoOpCallbackLambda(0)
    }
}
