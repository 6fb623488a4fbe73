package app.ui.content

import buttons.StatefulButtons
import dialogs.StatusIconDialogs
import recompose.RecomposeFlags
import runtime.Composer

/**
 * Restart lambda that re-invokes either the status icon dialog (variant 0)
 * or the stateful button (any other variant) with the captured arguments.
 */
class ContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val useState: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Only 0 selects the dialog. Every other value, including negatives, draws the button.
        when (useState) {
            // Bit 0 of the stored flags is always set before shuffling, and the flags passed to
            // invoke are ignored.
            0 -> StatusIconDialogs.StatusIconDialog(enabled, onClick, composer, RecomposeFlags.shuffleBits(changed or 1))
            else -> StatefulButtons.StatefulButton(enabled, onClick, composer, RecomposeFlags.shuffleBits(changed or 1))
        }
    }
}
