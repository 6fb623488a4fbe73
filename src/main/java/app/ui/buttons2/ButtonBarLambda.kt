/*
 * Re-runs one of three ActionButtons composables with the arguments it captured. A useState of 0
 * calls PrimaryButton, 1 calls SecondaryButton, and any other value calls TertiaryButton. Every
 * branch passes changed with bit 0 set through RecomposeFlags.shuffleBits and passes changed1
 * unchanged. The flags argument of invoke is never read.
 */
package app.ui.buttons2

import app.ui.actions.ActionButtons
import graphics.CornerShape
import recompose.RecomposeFlags
import runtime.Composer
import text.TextStyle
import ui.Modifier2
import widgets.ButtonPalette

/** Restart lambda for the three styled-text action button variants. */
class ButtonBarLambda(
    val onClick: () -> Unit,
    val modifier: Modifier2,
    val enabled: Boolean,
    val pressed: Boolean,
    val shape: CornerShape,
    val colors: ButtonPalette,
    val text: TextStyle,
    val changed: Int,
    val changed1: Int,
    val useState: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (useState) {
            0 -> {
                // Setting bit 0 makes changed 6 become 7, and an odd value stays the same before
                // the shuffle.
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.PrimaryButton(onClick, modifier, enabled, pressed, shape, colors, text, composer, updated, changed1)
            }
            1 -> {
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.SecondaryButton(onClick, modifier, enabled, pressed, shape, colors, text, composer, updated, changed1)
            }
            else -> {
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.TertiaryButton(onClick, modifier, enabled, pressed, shape, colors, text, composer, updated, changed1)
            }
        }
    }
}
