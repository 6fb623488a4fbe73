/*
 * Emits an InfoCardWithIcon with the captured text, size, active state and tap callback each time
 * it is called with a composer.
 */
package app.ui.bubble

import androidx.compose.runtime.Composer
import app.compose.screens.InfoCardWithIcon
import app.ui.compose.shuffleBits

class BubbleIconLambda(
    private val iconLabel: String,
    private val hint: String,
    private val size: Float,
    private val active: Boolean,
    private val onTap: () -> Unit,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on changedBits before shuffleBits derives the flags.
        val mergedBits = shuffleBits(changedBits or 1)
        InfoCardWithIcon(iconLabel, hint, size, active, onTap, composer, mergedBits)
    }
}
