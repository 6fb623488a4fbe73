/*
 * Holds a full set of LabelChip arguments. When invoked with a composer, it calls LabelChip again
 * with exactly those arguments, so the chip can be run again on its own.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CardMessageRecomposer(
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val label: String,
    private val iconResId: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored changed flags is set before conversion, and defaultFlags
        // are passed through unchanged.
        LabelChip(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            label = label,
            iconResId = iconResId,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultFlags,
        )
    }
}
