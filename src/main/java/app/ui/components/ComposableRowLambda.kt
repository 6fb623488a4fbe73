/*
 * Emits one column layout node whose children are two app bar rows: a pinned row sized by
 * pinnedHeight, and a title row that gets totalHeight minus pinnedHeight. The node is opened,
 * given its measure policy, locals, key hash and modifier in that order, filled by two
 * appBarLayout calls, and then closed. The pinned row uses a fixed offset. The title row uses an
 * offset object that is remembered in the composition and rebuilt when scrollBehavior changes.
 */
package app.ui.components

import errors.Verify
import hash.KeyHashes
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambda.ComposableBlock
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetSides
import layout.InsetsModifiers
import layout.InsetsSpec
import layout.LimitedInsets
import modifiers.ComposableUiHelpers
import node.NodeOps
import runtime.NodeApplier
import runtime.NodeComposer
import runtime.NodeComposerImpl
import runtime.Slots
import typography.TextStyleSpec
import ui.Alignments
import ui.ModifierRoot
import updater.NodeUpdater

/**
 * Column with two app bar rows: a pinned row on top and a scrolling title row below it.
 */
class ComposableRowLambda(
    val insets: InsetsSpec,
    val pinnedHeight: Float,
    val colors: AppBarColors,
    val pinnedTitle: Function2<Any?, Int, Unit>,
    val pinnedTitleStyle: TextStyleSpec,
    val pinnedTitleOffset: Float,
    val hidePinnedTitle: Boolean,
    val leadingContent: Function2<Any?, Int, Unit>,
    trailingContent: ComposableBlock,
    val totalHeight: Float,
    val scrollBehavior: AppBarScrollBehavior?,
    val title: Function2<Any?, Int, Unit>,
    val titleStyle: TextStyleSpec,
    val titleOffset: Float,
    val titleBottomPadding: Ref.IntRef,
    val hideTitle: Boolean,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    val trailingContent: Function2<*, *, *> = trailingContent

    override fun invoke(composer: Any?, changed: Any?) {
        val nodeComposer = composer as NodeComposer
        // Skips only when the low two bits of the flags equal 2 and the composer allows it. Flags
        // of 2 or 6 may skip, while flags of 0 or 3 always compose.
        if ((changed as Number).toInt() and 3 == 2 && (nodeComposer as NodeComposerImpl).canSkip()) {
            (nodeComposer as NodeComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierRoot.INSTANCE
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, nodeComposer, 0)
            val composerImpl = nodeComposer as NodeComposerImpl
            val keyHash = composerImpl.keyHash
            val locals = composerImpl.localMap()
            val materialized = ComposableUiHelpers.materialize(nodeComposer, modifier)
            val composeUiNodeFactory = NodeOps.create
            val requireApplier = composerImpl.applier

            // The node calls below need a NodeApplier, so any other applier goes to
            // Verify.invalidApplier.
            if (requireApplier !is NodeApplier) {
                Verify.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(composeUiNodeFactory)
            } else {
                composerImpl.useNode()
            }

            NodeUpdater.set(nodeComposer, columnPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(nodeComposer, locals, NodeOps.setLocals)
            val setCompositeKeyHash = NodeOps.setKeyHash

            // The key hash is written to the node only on first insertion or when the remembered
            // value no longer equals it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }

            NodeUpdater.set(nodeComposer, materialized, NodeOps.setModifier)

            // Pinned top row
            val rowInsets = insets
            val pinnedModifier = androidx.compose.ui.draw.a_2.c(InsetsModifiers.withInsets(modifier, rowInsets))
            // pinnedHeight sizes the top row and is later subtracted from totalHeight for the
            // title row, so 112 and 64 leave 48 for the title row.
            val height = pinnedHeight
            val topModifier = androidx.compose.foundation.layout.e_2.f(pinnedModifier, 0.0f, height, 1)
            val fixedOffset = FixedOffset()
            val barColors = colors
            val iconColor = barColors.iconColor
            val centerArrangement = Arrangements.center
            val startArrangement = Arrangements.start
            // The pinned row gets the caller's leading and trailing content together with its own
            // title, style and offset, and hidePinnedTitle is passed through.
            AppBarComposables.appBarLayout(
                topModifier, fixedOffset, iconColor, barColors.titleColor, barColors.actionColor,
                pinnedTitle, pinnedTitleStyle, pinnedTitleOffset, centerArrangement, startArrangement, 0,
                hidePinnedTitle, leadingContent, trailingContent, nodeComposer, 905969712, 3078
            )

            // Scrolling title row below it
            val bottomModifier = androidx.compose.foundation.layout.e_2.f(
                androidx.compose.ui.draw.a_2.c(
                    InsetsModifiers.withInsets(modifier, LimitedInsets(rowInsets, InsetSides.bottom))
                ),
                0.0f, totalHeight - height, 1
            )
            val behavior = scrollBehavior
            val behaviorChanged = composerImpl.changed(behavior)
            var remembered = composerImpl.rememberedValue()
            // The offset object is rebuilt when scrollBehavior changed since the last composition,
            // or on first composition when the slot holds Slots.EMPTY. Otherwise the stored object
            // is reused.
            if (behaviorChanged || remembered === Slots.EMPTY) {
                remembered = StateOffset(behavior, 1)
                composerImpl.updateRememberedValue(remembered)
            }
            val scrolledOffset = remembered as ScrolledOffset
            val bottomArrangement = Arrangements.bottom
            // The padding is read from the shared IntRef at the moment this block runs, so a value
            // written there before composition reaches the title row.
            val bottomPadding = titleBottomPadding.element
            // The title row uses the AppBarSlots start and end slots in place of the caller's
            // leading and trailing content.
            AppBarComposables.appBarLayout(
                bottomModifier, scrolledOffset, barColors.iconColor, barColors.titleColor, barColors.actionColor,
                title, titleStyle, titleOffset, bottomArrangement, startArrangement, bottomPadding,
                hideTitle, AppBarSlots.startSlot, AppBarSlots.endSlot, nodeComposer, 905969664, 3456
            )
            // Closes the node opened by startReusableNode, after both rows have been emitted
            // inside it.
            composerImpl.end(true)
        }
    }
}
