/*
 * Draw callback taking a DrawScope that paints a vertical line down the left edge in the given
 * color and stroke width.
 */
package app.sms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

internal class HighlightDrawBehind(

    private val enabled: Boolean,

    private val color: Color,

    private val strokeWidth: Float,

    private val visibleState: MutableState<Boolean>,

) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {

    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {

        // Skipped when disabled or while visibleState is false, so flipping that state makes the
        // line blink.
        if (!enabled || !visibleState.value) return

        // Vertical line along the left edge, from the top to the full height
        val end = Offset(0f, drawScope.size.height)

        drawScope.drawLine(color, Offset.Zero, end, strokeWidth)

    }

}
