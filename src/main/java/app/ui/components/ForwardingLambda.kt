/*
 * Restart block for a menu item. On invoke it casts the composer, sets bit 0 of the captured i and
 * forwards all captured arguments to menuItemContent in declaration order.
 */
package app.ui.components

import flags.ChangedFlags
import interaction.InteractionHolder
import kotlin.jvm.internal.Lambda
import layout.PaddingSpec
import runtime.NodeComposer
import ui.UiModifier

/**
 * Recomposes [MenuComposables.menuItemContent] with the captured arguments.
 */
class ForwardingLambda(
    val text: Function2<Any?, Int, Unit>,
    val glossaryTextFactory: Function0<Any?>,
    val modifier: UiModifier,
    val leadingIcon: Function2<Any?, Int, Unit>?,
    val trailingIcon: Function2<Any?, Int, Unit>?,
    val enabled: Boolean,
    val colors: MenuColors,
    val defaultShape: PaddingSpec,
    val interactionSource: InteractionHolder?,
    val i: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val nodeComposer = composer as NodeComposer
        (changed as Number).toInt()
        // An i of 0 becomes 1 and an i of 4 becomes 5 before ChangedFlags.update.
        val updatedFlags = ChangedFlags.update(i or 1)
        MenuComposables.menuItemContent(
            text,
            glossaryTextFactory,
            modifier,
            leadingIcon, trailingIcon, enabled, colors,
            defaultShape,
            interactionSource,
            nodeComposer,
            updatedFlags
        )
    }
}
