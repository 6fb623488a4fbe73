/*
 * Draws either a label-value row or a location search bar from the stored text, callback and
 * modifier, picked by kind.
 */
package app.home.collectionstatus

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat2.ComposableScreens
import app.ui.screens.shuffleBits
import app.ui.screens3.LocationSearchBar

class ComposeDelegateLambda(
    private val text: String,
    private val callback: (Any?) -> Unit,
    private val modifier: Modifier,
    private val flags: Int,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedMask: Int) {
        // The lowest bit of flags is forced on before shuffleBits; the changedMask argument is
        // never read, and the stored changed value is passed on instead.
        val masked = shuffleBits(flags or 1)
        when (kind) {
            0 -> ComposableScreens.LabelValueRow(text, callback, modifier, composer, masked, changed)
            else -> LocationSearchBar(text, callback, modifier, composer, masked, changed)
        }
    }
}
