/*
 * Composes the text inside a button, choosing one of three string resources by a variant number
 * fixed at construction. The companion holds shared instances for variants 0, 1 and 2 so callers
 * can reuse them. invoke first checks whether recomposition may be skipped, then reads the text
 * through StringResources and draws it with P2_2.b.
 */
package app.transfer.receive2

import S.P2_2
import S.Q2_2
import S.R2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.screens.StringResources
import app.ui2.ButtonScope

class ColoredButtonContent(val variant: Int) :
    Function3<ButtonScope, Composer, Int, Unit> {
    companion object {
        @JvmField
        val primaryStyle = ColoredButtonContent(0)

        @JvmField
        val secondaryStyle = ColoredButtonContent(1)

        @JvmField
        val outlineStyle = ColoredButtonContent(2)
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Variants 0 and 1 use the k field of the Q2_2 value consumed from the composition local
        // R2_2.b as the text style. Any other variant, including 2 and unexpected numbers such as
        // 5, passes null for the style and a different last argument.
        when (variant) {
            0 -> {
                val text = StringResources.text(2132018095, p2)
                val style = (p2.consume(R2_2.b) as Q2_2).k
                P2_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, p2, 0, 0, 65534
                )
            }

            1 -> {
                val text = StringResources.text(2132017182, p2)
                val style = (p2.consume(R2_2.b) as Q2_2).k
                P2_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, p2, 0, 0, 65534
                )
            }

            else -> {
                val text = StringResources.text(2132018162, p2)
                P2_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p2, 0, 0, 131070
                )
            }
        }
    }
}
