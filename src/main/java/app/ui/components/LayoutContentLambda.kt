/*
 * Restart block for menu content. On invoke it casts the composer, sets bit 0 of the captured i
 * and forwards every captured argument to menuContent in declaration order.
 */
package app.ui.components

import animation.AppearState
import flags.ChangedFlags
import foundation.BorderSpec
import foundation.ScrollHolder
import graphics.ShapeSpec
import kotlin.jvm.internal.Lambda
import runtime.NodeComposer
import runtime.WritableState
import ui.UiModifier

/**
 * Recomposes [MenuComposables.menuContent] with the captured arguments.
 */
class LayoutContentLambda(
    val modifier: UiModifier,
    val t: AppearState,
    val animationSpec: WritableState,
    val shape: ScrollHolder,
    val indication: ShapeSpec,
    val color: Long,
    val elevation: Float,
    val shadowElevation: Float,
    val trailingIcon: BorderSpec?,
    val content: Function3<Any?, Any?, Any?, Any?>,
    val i: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val nodeComposer = composer as NodeComposer
        (changed as Number).toInt()
        // A captured i of 2 becomes 3, while an i that already has bit 0 set is unchanged.
        val updatedFlags = ChangedFlags.update(i or 1)
        MenuComposables.menuContent(
            modifier, t, animationSpec, shape, indication,
            color, elevation, shadowElevation, trailingIcon, content,
            nodeComposer, updatedFlags
        )
    }
}
