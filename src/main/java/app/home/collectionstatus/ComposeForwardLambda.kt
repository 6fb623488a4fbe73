/*
 * Forwards the stored index and label id to IconLabelRow, with the lowest bit of the stored
 * changed value set before shuffleBits; the invoke mask goes unread.
 */
package app.home.collectionstatus

import androidx.compose.runtime.Composer
import app.ui.screens.shuffleBits
import app.ui.screens2.ScreenComposables

class ComposeForwardLambda(
    private val index: Int,
    private val labelId: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedMask: Int) {
        val masked = shuffleBits(changed or 1)
        ScreenComposables.IconLabelRow(index, composer, labelId, masked)
    }
}
