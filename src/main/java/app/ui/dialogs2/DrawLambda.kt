/*
 * Composable lambda that calls StyledStepItem with left, top and paint. Width, with bit 0 set and
 * passed through ComposeScreens.shuffleBits, goes in the flags slot, and height goes in the last
 * slot.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens3.StyledStepItem
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class DrawLambda(
    private val left: Int,
    private val top: Int,
    private val width: Int,
    private val height: Int,
    private val paint: Modifier,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = ComposeScreens.shuffleBits(width or 1)
        StyledStepItem(left, top, paint, composer, changedFlags, height)
    }
}
