/*
 * Draws a divider whose orientation depends on mode: 0 gives a horizontal divider and any other
 * value gives a vertical one. It passes the stored value, modifier and extra flags, and sends the
 * stored changed flags again with bit 0 set.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.itemHorizontalDivider
import components.itemVerticalDivider
import m0.r_2

class ModeContentLambda(
    private val value: Int,
    private val changedFlagsInput: Int,
    private val extraFlags: Int,
    private val mode: Int,
    private val modifier: r_2
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> itemHorizontalDivider(
                this.value,
                modifier,
                composer,
                updateChangedFlags(changedFlagsInput or 1),
                extraFlags
            )

            else -> itemVerticalDivider(
                this.value,
                modifier,
                composer,
                updateChangedFlags(changedFlagsInput or 1),
                extraFlags
            )
        }
    }
}
