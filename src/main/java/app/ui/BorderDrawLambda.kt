package app.ui

import K0.P_2
import v0.g_2

/**
 * Draws a border with [brush]. With [hasBorder] set the whole area is filled; when the corner
 * radius is smaller than [threshold] the fill is clipped to an inset of [strokeWidth]; otherwise
 * the shape is drawn at [startOffset] with [endOffset] and [colorFilter].
 */
class BorderDrawLambda(
    val hasBorder: Boolean,
    val brush: t0.p_2,
    val color: Long,
    val threshold: Float,
    val strokeWidth: Float,
    val startOffset: Long,
    val endOffset: Long,
    val colorFilter: v0.m_2?
) : Function1<v0.e_2, Unit> {
    override fun invoke(drawScope: v0.e_2) {
        // Throws ClassCastException unless the scope passed in is a P_2.
        val scope = drawScope as P_2
        scope.a()
        if (this.hasBorder) {
            g_2.l(
                scope,
                this.brush,
                0L,
                0L,
                this.color,
                null,
                246
            )
        } else {
            val alpha = s0.a_2.b(this.color)
            // Below threshold the fill is clipped to an inset; otherwise the offsets and
            // colorFilter apply.
            if (alpha < this.threshold) {
                val inset = this.strokeWidth
                val canvasScope = scope.F
                // Inset rectangle example: a 100×60 size with strokeWidth 4 clips from 4,4 to
                // 96,56.
                val right = s0.f_2.d(canvasScope.g()) - this.strokeWidth
                val bottom = s0.f_2.b(canvasScope.g()) - this.strokeWidth
                val drawContext = canvasScope.G
                val previousSize = drawContext.e()
                drawContext.a().g()
                try {
                    // Clip to the stroke-wide inset before drawing
                    drawContext.a.a(inset, inset, right, bottom, 0)
                    g_2.l(
                        scope,
                        this.brush,
                        0L,
                        0L,
                        this.color,
                        null,
                        246
                    )
                } finally {
                    // Runs in finally so the state saved before the clip comes back even if
                    // drawing throws.
                    y.k_2.e(drawContext, previousSize)
                }
            } else {
                // Only this branch passes the offsets and colorFilter; the other branches draw at
                // 0L with no filter.
                g_2.l(
                    scope,
                    this.brush,
                    this.startOffset,
                    this.endOffset,
                    androidx.compose.foundation.a_2.i(this.threshold, this.color),
                    this.colorFilter,
                    208
                )
            }
        }
    }
}
