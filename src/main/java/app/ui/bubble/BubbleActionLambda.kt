/*
 * Wraps a TooltipBackground call in a (Composer, Int) -> Unit object, so the call and its captured
 * arguments can be handed around and run later with a composer.
 */
package app.ui.bubble

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.screens.TooltipBackground
import app.ui.compose.shuffleBits

class BubbleActionLambda(
    private val tailStyleHolder: CollectionStatus,
    private val onTap: () -> Unit,
    private val modifier: Modifier,
    private val radius: Float,
    private val changedBits: Int,
    private val changedBitsExtra: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured changedBits before shuffleBits turns it into the flags
        // argument. changedBitsExtra goes on to TooltipBackground as it is.
        val mergedBits = shuffleBits(changedBits or 1)
        TooltipBackground(tailStyleHolder, onTap, modifier, radius, composer, mergedBits, changedBitsExtra)
    }
}
