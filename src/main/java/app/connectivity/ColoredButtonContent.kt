/*
 * Emits one text whose string is read from a resource id and whose style is field k of the value
 * that R2_2.b gives through the composer.
 */
package app.connectivity

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import a0.n_2
import a0.r_2

// Label shown inside a ColoredButton.
internal object ColoredButtonContent : Function3<B0_2, n_2, Int, Unit> {
    override fun invoke(scope: B0_2, composer: n_2, changed: Int) {
        // When the flags masked by 0x51 equal 16 and A() is true, only P() runs and no text is
        // emitted.
        if ((changed and 0x51) == 16 && (composer as r_2).A()) {
            composer.P()
        } else {
            val text = ya.d_2.B(2132017963, composer)
            val typography = (composer as r_2).l(R2_2.b) as Q2_2
            P2_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.k, composer, 0, 0, 65534
            )
        }
    }
}
