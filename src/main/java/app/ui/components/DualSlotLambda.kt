/*
 * Composes a menu item as up to three color scopes: the optional leading slot, the text row and
 * the optional trailing slot. Each is wrapped in ContentColor with the enabled or disabled color
 * taken from the captured colors. Leading and trailing content go through SlotContentLambda
 * variants 0 and 1, so each gets its own sized box.
 */
package app.ui.components

import content.RowContentLambda
import graphics.ColorValue
import kotlin.jvm.internal.Lambda
import lambda.ComposableLambdaFactory
import layout.RowScopeObject
import runtime.NodeComposer
import runtime.NodeComposerImpl
import app.ui.support.ComposeSupportKt

/**
 * Lays out a menu item's leading slot, text and trailing slot, each with its own content color.
 */
class DualSlotLambda(
    val leading: Function2<Any?, Int, Unit>?,
    val colors: MenuColors,
    val enabled: Boolean,
    val trailing: Function2<Any?, Int, Unit>?,
    val text: Function2<Any?, Int, Unit>,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val nodeComposer = composer as NodeComposer
        // Flags whose low two bits equal 2, such as 6, let a skippable composer jump to the group
        // end.
        if ((changed as Number).toInt() and 3 == 2 && (nodeComposer as NodeComposerImpl).canSkip()) {
            (nodeComposer as NodeComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = nodeComposer as NodeComposerImpl
            // The replace group keeps the group structure the same whether the leading slot is
            // present or null.
            composerImpl.startReplaceGroup(1264683960)
            val leadingSlot = leading
            if (leadingSlot != null) {
                // When enabled is false, the disabled version of each color is used, here
                // disabledLeadingIconColor; the text and trailing colors follow the same choice.
                val leadingColor = if (enabled) colors.leadingIconColor else colors.disabledLeadingIconColor
                ComposeSupportKt.provide(
                    ContentColor.local.provides(ColorValue(leadingColor)),
                    ComposableLambdaFactory.remember(2035552199, SlotContentLambda(0, leadingSlot), composerImpl),
                    composerImpl, 56
                )
            }
            composerImpl.end(false)

            val contentColor = ContentColor.local
            val textColor = if (enabled) colors.textColor else colors.disabledTextColor
            val provided = contentColor.provides(ColorValue(textColor))
            val rowScope = RowScopeObject.instance
            ComposeSupportKt.provide(
                provided,
                ComposableLambdaFactory.remember(
                    -1728894036,
                    RowContentLambda(rowScope, leading, trailing, text, 2),
                    composerImpl
                ),
                composerImpl, 56
            )

            // The trailing slot is provided after the text row, with ContentColor set to the
            // trailing icon color.
            val trailingSlot = trailing
            if (trailingSlot != null) {
                val trailingColor = if (enabled) colors.trailingIconColor else colors.disabledTrailingIconColor
                ComposeSupportKt.provide(
                    contentColor.provides(ColorValue(trailingColor)),
                    ComposableLambdaFactory.remember(580312062, SlotContentLambda(1, trailingSlot), composerImpl),
                    composerImpl, 56
                )
            }
        }
    }
}
