/*
 * Draws the collection error screen for kind 0 and otherwise the empty-box info screen, each given
 * the same block, state and flags.
 */
package app.home.collectionstatus

import androidx.compose.runtime.Composer
import app.ui.screens.collectionErrorScreen
import app.ui.screens.shuffleBits
import app.ui.screens3.EmptyBoxInfoScreen

class ComposeRenderLambda(
    private val block: (Any?) -> Unit,
    private val state: S.P1,
    private val flags: Int,
    private val changedBits: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Any kind other than 0 selects the empty-box screen; changedBits passes through
            // untouched.
            0 -> collectionErrorScreen(block, state, composer, shuffleBits(flags or 1), changedBits)
            else -> EmptyBoxInfoScreen(block, state, composer, shuffleBits(flags or 1), changedBits)
        }
    }
}
