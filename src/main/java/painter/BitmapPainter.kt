/*
 * Draws a rectangular region of a bitmap, scaled to whatever size the draw scope gives it.
 * Painter.draw passes alpha and color-filter changes through setAlpha and setColorFilter. Those
 * store the values in fields that onDraw reads on the next pass. The constructor checks the source
 * rectangle's bounds, and intrinsicSize reports the unscaled source size.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws a [ImageBitmap].
 *
 * @param image The [ImageBitmap] to draw.
 * @param srcOffset Position to read from the [image].
 * @param srcSize Size to read from the [image].
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {

    /**
     * Starts at 1.0 to match the alpha that Painter caches, so a first draw at full opacity skips
     * setAlpha and still renders opaque.
     */
    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    /**
     * Sets the desired filter quality when drawing [image].
     */
    var filterQuality: FilterQuality = FilterQuality.Low

    init {
        // The source rectangle must lie within the image
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
    }

    private val dstSize = srcSize

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun DrawScope.onDraw() {
        // The destination is the scope's size rounded to whole pixels, so the source region is
        // stretched to fill it. For example, a 100.6 x 50.4 scope gives 101 x 50.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(Math.round(size.width), Math.round(size.height)),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * A painter over a 64 x 32 region of a larger bitmap reports 64 x 32, whatever size it is
     * later drawn at.
     */
    override val intrinsicSize: Size get() = dstSize.toSize()

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
            "srcOffset=${srcOffset.toString()}, srcSize=${srcSize.toString()}, " +
            "filterQuality=${
            when (filterQuality) {
                FilterQuality.None -> "None"
                FilterQuality.Low -> "Low"
                FilterQuality.Medium -> "Medium"
                FilterQuality.High -> "High"
                else -> "Unknown"
            }
            }" +
            ")"
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Compares the same four fields that hashCode mixes, so equal painters share a hash. Alpha and
     * colorFilter take no part in either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }
}
