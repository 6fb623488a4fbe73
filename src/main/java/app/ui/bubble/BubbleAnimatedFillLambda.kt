/*
 * Fills its whole area with a Canvas whose draw block is an OffsetLambda built from tailStyle and
 * the corner radius in pixels. That block is remembered in the composer and rebuilt only when
 * tailStyle or the pixel width changes, so recompositions reuse one instance.
 */
package app.ui.bubble

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.lambdas2.OffsetLambda

class BubbleAnimatedFillLambda(
    private val tailStyle: CollectionStatus,
    private val cornerRadius: Float
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val density = composer.consume(LocalDensity)
        // cornerRadius is read as dp and converted with the current density. For example, 8f at
        // density 2.0 gives 16 px.
        val widthPx = with(density) { cornerRadius.dp.toPx() }
        val fillModifier = Modifier.fillMaxSize()
        composer.startReplaceableGroup(-1022831)
        // Uses or rather than || so that both changed() calls run on every pass and the composer
        // records both values.
        val invalid = composer.changed(tailStyle) or composer.changed(widthPx)
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue == Composer.Empty) {
            rememberedValue = OffsetLambda(tailStyle, widthPx, 2)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        // The remembered value is cast to a draw block, so OffsetLambda has to be a DrawScope.()
        // -> Unit or this cast throws.
        Canvas(fillModifier, rememberedValue as DrawScope.() -> Unit, composer, 6)
    }
}
