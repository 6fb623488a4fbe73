/*
 * Composable lambda object that calls ComposeUiHelpers.RatingStars with the arguments it stores
 * and the given composer. It does not forward the incoming changed value; it sends the stored
 * changedFlags through ComposeScreens.shuffleBits instead.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.ui.compose.screens.ComposeScreens
import app.ui.compose7.ComposeUiHelpers
import app.ui.modifier.Modifier2

    // Re-invokes RatingStars with the captured arguments on recomposition
    class ContentWrapperLambda(
        private val state: Modifier2,
        private val widthFlags: Int,
        private val heightFlags: Int,
        private val content: (Any?) -> Unit,
        private val changedFlags: Int,
        private val defaultFlags: Int
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // The or 1 sets bit 0 before shuffleBits runs, so 4 becomes 5 and 5 stays 5.
            val flags = ComposeScreens.shuffleBits(changedFlags or 1)
            val i = heightFlags
            val function = content
            ComposeUiHelpers.RatingStars(state, widthFlags, i, function, composer, flags, defaultFlags)
        }
    }
