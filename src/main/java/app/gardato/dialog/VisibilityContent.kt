/*
 * Draws icon through Z0_2.b in one of two forms, picked by the changed field rather than by the
 * composer's change bits. Value 0 pads the icon by the current style's padding and gives it no
 * description. Any other value gives it the description "Visibility" and no modifier. Both forms
 * use the primary theme color, and both skip drawing only when the masked p2 is 2 and A() is true.
 */
package app.gardato.dialog

import S.Z0_2
import a0.n_2
import a0.r_2
import app.compat2.currentStyle
import app.theme.ThemeColors
import z0.f_2

class VisibilityContent(
    val icon: f_2,
    val changed: Int,
) : (n_2, Int) -> Unit {

    override fun invoke(p1: n_2, p2: Int) {
        when (changed) {

            0 -> {
                if ((p2 and 0x000B) != 2 || !(p1 as r_2).A()) {
                    val modifier = androidx.compose.foundation.layout.a_2.p(
                        m0.o_2.b,
                        currentStyle(p1).padding,
                    )
                    Z0_2.b(
                        icon,
                        null,
                        modifier,
                        ThemeColors.primaryColor,
                        p1,
                        0,
                    )
                } else {
                    (p1 as r_2).P()
                }
            }

            else -> {
                if ((p2 and 0x000B) != 2 || !(p1 as r_2).A()) {
                    Z0_2.b(
                        icon,
                        "Visibility",
                        null,
                        ThemeColors.primaryColor,
                        p1,
                        4,
                    )
                } else {
                    (p1 as r_2).P()
                }
            }
        }
    }
}
