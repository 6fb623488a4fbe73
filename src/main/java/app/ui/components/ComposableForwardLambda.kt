/*
 * Restart block that re-runs the two-row app bar composable with every argument it captured at
 * creation. On invoke it casts the composer, sets bit 0 of the captured low flags, passes the high
 * flags through the same update, and forwards everything along with the unchanged defaults mask.
 */
package app.ui.components

import flags.ChangedFlags
import kotlin.jvm.internal.Lambda
import layout.InsetsSpec
import runtime.NodeComposer
import typography.TextStyleSpec
import ui.UiModifier

/**
 * Recomposes [AppBarComposables.twoRowsAppBar] with the captured arguments.
 */
class ComposableForwardLambda(
    val modifier: UiModifier,
    val title: Function2<Any?, Int, Unit>,
    val titleStyle: TextStyleSpec,
    val titleOffset: Float,
    val pinnedTitle: Function2<Any?, Int, Unit>,
    val pinnedTitleStyle: TextStyleSpec,
    val leadingContent: Function2<Any?, Int, Unit>,
    val trailingContent: Function3<Any?, Any?, Any?, Any?>,
    val collapsedHeight: Float,
    val expandedHeight: Float,
    val insets: InsetsSpec,
    val colors: AppBarColors,
    val scrollBehavior: AppBarScrollBehavior?,
    val changed: Int,
    val changedHigh: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, flags: Any?) {
        val nodeComposer = composer as NodeComposer
        (flags as Number).toInt()
        // Because of the or 1, captured flags of 6 become 7, and flags that already have bit 0
        // set, such as 7, stay 7 before the update is applied.
        val updatedFlags = ChangedFlags.update(changed or 1)
        val updatedHighFlags = ChangedFlags.update(changedHigh)
        AppBarComposables.twoRowsAppBar(
            modifier, title, titleStyle, titleOffset, pinnedTitle, pinnedTitleStyle,
            leadingContent, trailingContent, collapsedHeight, expandedHeight, insets, colors,
            scrollBehavior, nodeComposer, updatedFlags, updatedHighFlags, defaults
        )
    }
}
