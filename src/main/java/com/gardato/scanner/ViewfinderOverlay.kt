/*
 * Draws over the camera preview for BarcodeScannerView and keeps the owner's finder frame matched
 * to the framing rect. setFramingRect sends the rect's size to the camera preview, stores the rect
 * and asks for a redraw. The next onDraw then sizes frameFinder from that rect and tints the four
 * corner images. Both members go through the owner's binding or camera preview, so they only work
 * after the owner's init has run.
 */
package com.gardato.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import com.journeyapps.barcodescanner.ViewfinderView
import scanning.FrameSize

class ViewfinderOverlay(
    context: Context,
    attrs: AttributeSet?,
    private val owner: BarcodeScannerView
) : ViewfinderView(context, attrs) {

    // Sizes the finder frame to the framing rect and tints its corners
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            val rect = framingRect
            if (canvas != null && rect != null) {
                val frameFinder = owner.binding.frameFinder
                val layoutParams = owner.binding.frameFinder.layoutParams
                // Both right and bottom get one added, so the frame comes out one pixel wider and
                // taller than the rect. For example, Rect(0, 0, 300, 200) gives 301 by 201.
                layoutParams.width = (rect.right + 1) - rect.left
                layoutParams.height = (rect.bottom + 1) - rect.top
                frameFinder.layoutParams = layoutParams
            }
            E = 0
            owner.binding.ivFinderCornerTopStart.setColorFilter(b, PorterDuff.Mode.SRC_IN)
            owner.binding.ivFinderCornerTopEnd.setColorFilter(b, PorterDuff.Mode.SRC_IN)
            owner.binding.ivFinderCornerBottomStart.setColorFilter(b, PorterDuff.Mode.SRC_IN)
            owner.binding.ivFinderCornerBottomEnd.setColorFilter(b, PorterDuff.Mode.SRC_IN)
        } catch (e: Throwable) {
            Log.e("BARCODE", "onDraw viewFinder exception", e)
        }
    }

    fun setFramingRect(rect: Rect) {
        // The size goes to the camera preview before the rect is stored. invalidate then triggers
        // onDraw, which applies the rect to frameFinder.
        this.cameraPreview.setFramingRectSize(FrameSize(rect.width(), rect.height()))
        this.framingRect = rect
        this.invalidate()
    }
}
