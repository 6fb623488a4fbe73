/*
 * Holds four shared instances of one three-argument callback that differ only in kind; a call
 * either ends in P() or passes the text for a kind-specific id to P2_2.b, and kind 3 uses the last
 * id.
 */
package app.locker2

import G.B0_2
import S.P2_2
import a0.n_2
import a0.r_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ColoredButtonLambda(val kind: Int) : Lambda<Unit>(3), Function3<B0_2, n_2, Int, Unit> {
    companion object {
        @JvmField
        val first = ColoredButtonLambda(0)
        @JvmField
        val second = ColoredButtonLambda(1)
        @JvmField
        val third = ColoredButtonLambda(2)
        @JvmField
        val fourth = ColoredButtonLambda(3)
    }

    override fun invoke(p1: B0_2, p2: n_2, p3: Int) {
        // For example, p3 = 16 masks to 16, so P() runs when A() is true; p3 = 17 masks to 17, so
        // the text is emitted.
        if ((p3 and 81) == 16 && (p2 as r_2).A()) {
            (p2 as r_2).P()
        } else {
            val resId = when (kind) {
                0 -> 2132018095
                1 -> 2132017357
                2 -> 2132017341
                else -> 2132017249
            }
            P2_2.b(ya.d_2.B(resId, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
        }
    }
}
