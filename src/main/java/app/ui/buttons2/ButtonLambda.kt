/*
 * Re-invokes Toggles.Toggle with the captured state, callback, modifier, enabled flag and
 * interaction source. It passes changed with bit 0 set through RecomposeFlags.shuffleBits and
 * changed1 as is, and ignores its own flags argument.
 */
package app.ui.buttons2

import app.helpers2.Toggles
import interaction.InteractionTracker
import recompose.RecomposeFlags
import runtime.Composer
import ui.Modifier2

/** Restart lambda for the toggle control. */
class ButtonLambda(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val modifier: Modifier2,
    val enabled: Boolean,
    val interactionSource: InteractionTracker,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updated = RecomposeFlags.shuffleBits(changed or 1)
        Toggles.Toggle(checked, onCheckedChange, modifier, enabled, interactionSource, composer, updated, changed1)
    }
}
