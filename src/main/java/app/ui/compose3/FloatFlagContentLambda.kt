/*
 * Calls itemRadioIndicator again with a stored size and selected state, sending the stored changed
 * flags with bit 0 set and ignoring the flags passed to invoke.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.itemRadioIndicator

class FloatFlagContentLambda(
    private val changedFlagsInput: Int,
    private val size: Float,
    private val selected: Boolean
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        itemRadioIndicator(this.size, this.selected, composer, updateChangedFlags(changedFlagsInput or 1))
    }
}
