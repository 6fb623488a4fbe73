/*
 * Replays a VerticalSpacer call with a fixed spacing and count inside whatever composer invokes
 * it.
 */
package app.ui.bubble

import androidx.compose.runtime.Composer
import app.compose.screens.VerticalSpacer
import app.ui.compose.shuffleBits

/**
 * Helper to invoke VerticalSpacer with the captured args.
 */
class BubbleSpacerLambda(
    private val spacing: Float,
    private val count: Int,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured changedBits before shuffleBits.
        val mergedBits = shuffleBits(changedBits or 1)
        VerticalSpacer(spacing, count, composer, mergedBits)
    }
}
