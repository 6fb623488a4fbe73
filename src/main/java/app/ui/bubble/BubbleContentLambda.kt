/*
 * Replays an AnimatedTooltip call with the captured enabled state, texts, click handler, shape,
 * padding and selection whenever it is invoked with a composer.
 */
package app.ui.bubble

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.screens.AnimatedTooltip
import app.ui.compose.shuffleBits

/**
 * Helper to render AnimatedTooltip with provided content.
 */
class BubbleContentLambda(
    private val enabled: Boolean,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val shape: Modifier,
    private val padding: Float,
    private val selected: Boolean,
    private val changedBits: Int,
    private val changedBitsExtra: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from changedBits with bit 0 forced on and run through shuffleBits.
        // changedBitsExtra is forwarded untouched.
        val mergedBits = shuffleBits(changedBits or 1)
        AnimatedTooltip(enabled, title, subtitle, onClick, shape, padding, selected, composer, mergedBits, changedBitsExtra)
    }
}
