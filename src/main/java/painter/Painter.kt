package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Subclasses only ever see alpha, color filter and layout direction through the setters and the
 * direction callback, and the cached values here keep those calls down to actual changes.
 */
abstract class Painter {

    /* Used for alpha based rendering */
    private var alpha: Float = 1.0f

    /**
     * Color filter to be applied to the contents of the [Painter] when rendering.
     */
    private var cachedColorFilter: ColorFilter? = null

    private var layerPaint: Paint? = null

    /**
     * Cached layout direction to detect layout direction changes.
     */
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Size of Painter to be drawn.
     */
    abstract val intrinsicSize: Size

    /**
     * Specify the alpha value to be used when rendering the painter content
     */
    abstract fun setAlpha(alpha: Float)

    /**
     * Specify a custom ColorFilter to apply when rendering
     */
    abstract fun setColorFilter(colorFilter: ColorFilter?)

    /**
     * Callback triggered if the [LayoutDirection] of the rendering environment is changed.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
        // No-op by default.
    }

    /**
     * Draws into the receiver [DrawScope]. The state for alpha, colorFilter and layoutDirection
     * is updated before [onDraw] is executed.
     */
    fun DrawScope.draw(
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // update the Painter state if any changes from the previous pass
        if (this@Painter.alpha != alpha) {
            // Forward to the subclass before updating the cache, so an exception from setAlpha
            // leaves the old value and the call is repeated on the next draw.
            setAlpha(alpha)
            this@Painter.alpha = alpha
        }
        if (cachedColorFilter != colorFilter) {
            setColorFilter(colorFilter)
            cachedColorFilter = colorFilter
        }
        // The right side is the layout direction of the receiving DrawScope, and the left side is
        // the value cached from the previous pass.
        if (this@Painter.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }

        // Inset the drawing area by the difference between the available size and the painter's size
        val widthDiff = this.size.width - size.width
        val heightDiff = this.size.height - size.height
        // Shrink only the right and bottom edges. For example, a 100x80 scope with size 60x50
        // gives insets of 40 and 30, leaving a 60x50 area at the top-left.
        drawContext.transform.inset(0f, 0f, widthDiff, heightDiff)
        // The contents are only drawn when alpha and both dimensions are positive
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            try {
                onDraw()
            } finally {
                // Undo the inset even if onDraw throws, so the caller's transform is unchanged
                // afterwards.
                drawContext.transform.inset(-0f, -0f, -widthDiff, -heightDiff)
            }
        } else {
            drawContext.transform.inset(-0f, -0f, -widthDiff, -heightDiff)
        }
    }

    /**
     * Subclasses of Painter should override this method to actually perform the painting.
     */
    abstract fun DrawScope.onDraw()
}
