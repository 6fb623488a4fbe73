/*
 * Supplies a button's content as a function of a receiver, a composer and a change mask. It either
 * skips through the composer or passes the result of d_2.B and a style read from the composer into
 * one P2_2.b call.
 */
package ui.common

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import a0.n_2
import a0.r_2
import ya.d_2

object ColoredButtonContent : Function3<B0_2, n_2?, Int, Unit> {

    /**
     * With mask 0x51, skipping needs exactly 16 to remain: bit 4 set, and bits 0 and 6 clear.
     */
    override fun invoke(
        `$this$ColoredButton`: B0_2,
        `$composer`: n_2?,
        `$changed`: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && (`$composer` as r_2).A()) {
            (`$composer` as r_2).P()
        } else {
            val text = d_2.B(2132017341, `$composer`)
            val style = ((`$composer` as r_2).l(R2_2.b) as Q2_2).k
            P2_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, `$composer`, 0, 0, 65534,
            )
        }
    }

}
