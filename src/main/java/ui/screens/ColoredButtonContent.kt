/*
 * Renders button content from the composer: it looks up a string through ya.d_2.B and a style
 * through the composer, then hands both to V1_2.b with u_2.d. Every other argument is left at
 * zero, null or false.
 */
package ui.screens

import G.B0_2
import S.Q2_2
import S.R2_2
import W.V1_2
import a0.n_2
import a0.r_2
import kotlin.jvm.internal.Lambda
import t0.u_2

class ColoredButtonContent(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as B0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        // Example: changed 16 gives 16 and 0x51 = 16, so when A() is also true only P() runs and
        // nothing is drawn.
        if ((changed and 0x51) == 16 && (composer as r_2).A()) {
            (composer as r_2).P()
        } else {
            val text = ya.d_2.B(2132017357, composer)
            val style = ((composer as r_2).l(R2_2.b) as Q2_2).k
            V1_2.b(
                text, null, u_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 384, 0, 65530
            )
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ColoredButtonContent(3)
    }
}
