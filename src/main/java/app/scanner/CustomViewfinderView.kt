/*
 * Extends the library viewfinder so that each redraw also sizes the layout's scanFrame to the
 * framing rectangle and tints the four corner images with color G. setFramingRect lets the layout
 * fix that rectangle, and onDraw reads it back from O.
 */
package app.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import com.journeyapps.barcodescanner.ViewfinderView
import decoding.FrameSize

internal class CustomViewfinderView(
    context: Context,
    attrs: AttributeSet?,
    private val scannerLayout: BarcodeScannerLayout
) : ViewfinderView(context, attrs) {

    /**
     * Passes the size on through N, stores the rect in O and invalidates, so the next onDraw
     * resizes scanFrame from it.
     */
    fun setFramingRect(rect: Rect) {
        N.setFramingRectSize(FrameSize(rect.width(), rect.height()))
        O = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var rect: Rect? = null
        try {
            rect = O
        } catch (throwable: Throwable) {
            Log.e("BARCODE", "onDraw viewFinder exception", throwable)
            return
        }
        try {
            // With no framing rect yet, sizing is skipped, but the corners are still tinted.
            if (rect != null) {

                val binding = scannerLayout.bindingOf

                binding.scanFrame.apply {
                    val params  = layoutParams
                    // Edges are treated as inclusive: a Rect(0, 0, 300, 200) gives a frame of 301
                    // by 201 pixels.
                    params.width = rect.right + 1 - rect.left
                    params.height = rect.bottom + 1 - rect.top
                    layoutParams = params
                }
            }
            K = 0
            /**
             * Tint the corner decorations with the viewfinder color
             */
            scannerLayout.bindingOf.ivCornerTopRight
                .setColorFilter(G, PorterDuff.Mode.SRC_IN)
            scannerLayout.bindingOf.ivCornerTopLeft
                .setColorFilter(G, PorterDuff.Mode.SRC_IN)
            scannerLayout.bindingOf.ivCornerBottomRight
                .setColorFilter(G, PorterDuff.Mode.SRC_IN)
            scannerLayout.bindingOf.ivCornerBottomLeft
                .setColorFilter(G, PorterDuff.Mode.SRC_IN)
        } catch (throwable: Throwable) {
            // Errors here, including bindingOf throwing after the layout's binding is cleared, are
            // logged instead of escaping the draw pass.
            Log.e("BARCODE", "onDraw viewFinder exception", throwable)
        }
    }
}
