/*
 * Invoking it renders ComposeScreens.helpCollectionScreen with the captured values. changedBits
 * gets bit 0 forced on before shuffleBits (for example, 4 becomes 5), and p2 is ignored.
 */
package app.ui.sections

import a0.n_2
import app.screens.ComposeScreens
import app.ui2.NavHostState

class SectionContentLambda(
    val flag1: Boolean,
    val flag2: Boolean,
    val onChange: (Any?) -> Unit,
    val padding: NavHostState,
    val changedBits: Int,
    val changedBits2: Int
) : (n_2, Int) -> Unit {
    override operator fun invoke(composer: n_2, p2: Int) {
        val updatedBits = ComposeScreens.shuffleBits(changedBits or 1)
        ComposeScreens.helpCollectionScreen(flag1, flag2, onChange, padding, composer, updatedBits, changedBits2)
    }
}
