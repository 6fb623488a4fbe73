/*
 * Restart block that re-invokes a material3 composable with the captured modifier, selection and
 * enabled state, colors, content, interaction source and shape. It passes the captured flags with
 * bit 0 set.
 */
package app.ui.components

import flags.ChangedFlags
import graphics.ShapeSpec
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import runtime.NodeComposer
import ui.UiModifier

/**
 * Recomposes the captured material3 composable with the captured arguments.
 */
class SurfaceForwardLambda(
    val modifier: UiModifier,
    val selected: Boolean,
    val enabled: Boolean,
    val colors: ForwardingColors,
    val content: Function2<Any?, Int, Unit>,
    val interactionSource: InteractionTracker?,
    val shape: ShapeSpec,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, flags: Any?) {
        val nodeComposer = composer as NodeComposer
        (flags as Number).toInt()
        // A changed value of 8 becomes 9 before ChangedFlags.update, and the composer must be a
        // NodeComposer or the cast throws.
        val updatedFlags = ChangedFlags.update(changed or 1)
        androidx.compose.material3.a_2.b(
            modifier,
            selected,
            enabled,
            colors,
            content,
            interactionSource,
            shape,
            nodeComposer,
            updatedFlags
        )
    }
}
