package app.account.delete

import S.P2_2
import S.Q2_2
import S.R2_2
import a0.n_2
import a0.r_2
import app.theme.ThemeColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ya.d_2

/**
 * Single shared instance whose arity 2 matches Function2.
 */
private class ScreenTitleContent(arity: Int) : Lambda<Unit>(arity), Function2<n_2?, Int, Unit> {

    companion object {
        @JvmField
        val instance = ScreenTitleContent(2)
    }

    override fun invoke(composer: n_2?, flags: Int) {
        // Nothing changed: skip this group when the composer allows skipping
        if ((flags and 0xb) == 2 && (composer as r_2).A()) {
            (composer as r_2).P()
        } else {
            // Uses field j rather than the buttons' k, and overrides the color with
            // ThemeColors.primaryColor.
            val style = ((composer as r_2).l(R2_2.b) as Q2_2).j
            // Default mask 65530: the text, the color and the style are passed explicitly
            P2_2.b(
                d_2.B(R.string.b0, composer), null, ThemeColors.primaryColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
            )
        }
    }
}
