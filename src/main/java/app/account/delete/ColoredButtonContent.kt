/*
 * Three shared, stateless lambdas each show one fixed string resource, chosen by the index they
 * were built with; unless the flags end the call early, P2_2.b gets that string and a style taken
 * from the composer.
 */
package app.account.delete

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import a0.n_2
import a0.r_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import ya.d_2

/**
 * An index of 0 selects R.string.dc, 1 selects R.string.dj, and any other value, including 2,
 * selects R.string.d4.
 */
private class ColoredButtonContent(private val index: Int) : Lambda<Unit>(3), Function3<B0_2, n_2?, Int, Unit> {

    companion object {
        @JvmField
        val firstButton = ColoredButtonContent(0)

        @JvmField
        val secondButton = ColoredButtonContent(1)

        @JvmField
        val thirdButton = ColoredButtonContent(2)
    }

    /**
     * The mask 0x51 keeps bits 0, 4 and 6, and the early exit needs bit 4 alone among them, so
     * flags 16 qualifies but 17 or 80 does not.
     */
    override fun invoke(button: B0_2, composer: n_2?, flags: Int) {
        // Nothing changed: skip this group when the composer allows skipping
        if ((flags and 0x51) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.A()) {
                composerImpl.P()
                return
            }
        }
        // Default mask 65534: only the text and the style are passed explicitly
        when (index) {
            // The branches differ only in the resource; the style is field k of the Q2_2 read from
            // the composer for R2_2.b.
            0 -> P2_2.b(
                d_2.B(R.string.dc, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, ((composer as r_2).l(R2_2.b) as Q2_2).k, composer, 0, 0, 65534,
            )

            1 -> P2_2.b(
                d_2.B(R.string.dj, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, ((composer as r_2).l(R2_2.b) as Q2_2).k, composer, 0, 0, 65534,
            )

            else -> P2_2.b(
                d_2.B(R.string.d4, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, ((composer as r_2).l(R2_2.b) as Q2_2).k, composer, 0, 0, 65534,
            )
        }
    }
}
