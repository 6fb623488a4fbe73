/*
 * Measures the second argument with the constraints taken from the third, then returns the first
 * argument's b0 with a size and a placement step. While looking ahead, the size is zero unless
 * labelProvider accepts stateHolder's current value.
 */
package app.ui.lambdas

import app.compose.lambdas2.C0_2

class PlacementOffsetLambda(
    @JvmField val labelProvider: (Any?) -> Boolean,
    @JvmField val stateHolder: C0_2,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        val measureScope = p0 as I0.O_2
        val placeable = (p1 as I0.L_2).v((p2 as g1.a_2).a)

        // While looking ahead, a target state rejected by the predicate takes no space.
        val size: Long = if (measureScope.Q()) {
            val value = stateHolder.d.value
            if (!labelProvider(value)) {
                0L
            } else {
                vb.a_2.f(placeable.F, placeable.G)
            }
        } else {
            vb.a_2.f(placeable.F, placeable.G)
        }

        // size is read as two 32-bit halves: the high half is the first dimension and the low half
        // is the second. So 0L gives 0 by 0.
        return measureScope.b0(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            jf.h_2.F,
            A_2(placeable, 1),
        )
    }
}
