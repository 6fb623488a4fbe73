/*
 * Packs three unrelated single-argument actions into one Function1, chosen by variant, with
 * callback and flag read differently in each. Variant 0 sets a layer's clip, variant 1 forwards a
 * map to a callback and returns a Boolean, and any other variant draws content shifted vertically
 * around a popup anchor.
 */
package app.ui.lambdas

import anchor.PopupAnchor
import draw.ContentDrawScope
import geometry.Offset
import geometry.Size
import graphics.LayerScope
import graphics.LayerScopeImpl
import kotlin.jvm.internal.Lambda
import node.LayoutNodeDrawScope
import units.IntSize

/**
 * A Function1 that handles several parameter types:
 * 0. (LayerScope) -> Unit: sets the clip flag from the flag and callback
 * 1. (Map) -> Boolean: forwards query parameters to the callback and returns the inverted flag
 * 2. (ContentDrawScope) -> Unit: draws content shifted vertically relative to an anchor
 */
class MultiActionLambda(
    val variant: Int,
    val callback: Any?,
    val flag: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Puts flag first, unlike the primary constructor, and fixes the variant at 0.
     */
    constructor(flag: Boolean, function: Function0<*>) : this(0, function, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val layer = p1 as LayerScope
                // Clip is true only when flag is false and the callback returns true. When flag is
                // true the callback is never called.
                val clip = if (flag || !((callback as Function0<*>).invoke() as Boolean)) false else true
                (layer as LayerScopeImpl).setClip(clip)
                return Unit
            }
            1 -> {
                val queryParams = p1 as Map<*, *>
                (callback as Function1<Any?, Any?>).invoke(queryParams)
                // The callback's result is discarded, and the return value depends only on flag.
                return !flag
            }
            else -> {
                val drawScope = p1 as ContentDrawScope
                val anchor = callback as PopupAnchor
                val nodeScope = drawScope as LayoutNodeDrawScope
                val canvasScope = nodeScope.canvasDrawScope
                val size = canvasScope.getSize()
                // If flag is true, the offset is the anchor's y plus the low 32 bits of its packed
                // size, for example 100 + 40 = 140. Otherwise it is y minus the canvas height, for
                // example 100 − 30 = 70.
                val offsetY: Float = if (flag) {
                    Offset.getY(anchor.position()) +
                        ((anchor.sizeState.value as IntSize).packedValue and 0xffffffffL).toInt()
                } else {
                    Offset.getY(anchor.position()) - Size.getHeight(size)
                }
                canvasScope.drawContext.transform.translate(0.0f, offsetY)
                // The finally block reverses the translation even if drawContent throws, so later
                // drawing in this scope is not shifted.
                try {
                    nodeScope.drawContent()
                } finally {
                    canvasScope.drawContext.transform.translate(-0.0f, -offsetY)
                }
                return Unit
            }
        }
    }
}
