/*
 * Hosts one composable slot in one of three shapes chosen by variant. Variant 0 emits a box node
 * built from Spacing.leadingSize, and variant 1 one built from Spacing.trailingSize; both use
 * top-start alignment and compose the slot inside. Any other variant calls the slot with no
 * wrapping node. DualSlotLambda uses variant 0 for a menu item's leading slot and 1 for its
 * trailing slot, and every variant first gives the composer a chance to skip.
 */
package app.ui.components

import dimens.Spacing
import errors.Verify
import hash.KeyHashes
import kotlin.jvm.internal.Lambda
import layout.BoxPolicies
import modifiers.ComposableUiHelpers
import node.NodeOps
import runtime.NodeApplier
import runtime.NodeComposer
import runtime.NodeComposerImpl
import ui.Alignments
import ui.ModifierRoot
import updater.NodeUpdater

/**
 * Hosts a composable slot: variants 0 and 1 wrap it in a sized box, any other variant calls it directly.
 */
class SlotContentLambda(
    val variant: Int,
    val content: Function2<Any?, Int, Unit>,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Unboxes the composer and the boxed flags and hands them to the typed overload, which makes
     * the variant split.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (variant) {
            0 -> invoke(composer as NodeComposer, (changed as Number).toInt())
            1 -> invoke(composer as NodeComposer, (changed as Number).toInt())
            else -> invoke(composer as NodeComposer, (changed as Number).toInt())
        }
    }

    /**
     * Returns early after skipToGroupEnd when the low two bits of changed are 2 and the composer
     * can skip. For example, 2 or 6 may skip, while 1 or 3 always compose.
     */
    fun invoke(composer: NodeComposer, changed: Int) {
        val ALIGNMENT = Alignments.topStart
        val modifier = ModifierRoot.INSTANCE
        // The slot receives changed flags of 0 whatever flags this block got.
        val zero = 0
        when (variant) {
            1 -> {
                if (changed and 3 == 2) {
                    val skipping = composer as NodeComposerImpl
                    if (skipping.canSkip()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Built from Spacing.trailingSize; the box policy aligns the content to top start.
                val sizedModifier = androidx.compose.foundation.layout.e_2.b(modifier, Spacing.trailingSize, 0f, 2)
                val boxPolicy = BoxPolicies.boxPolicy(ALIGNMENT, false)
                val composerImpl = composer as NodeComposerImpl
                val keyHash = composerImpl.keyHash
                val locals = composerImpl.localMap()
                val materialized = ComposableUiHelpers.materialize(composer, sizedModifier)
                val composeUiNodeFactory = NodeOps.create
                val requireApplier = composerImpl.applier

                // An applier that is not a NodeApplier goes to Verify.invalidApplier before any
                // node work.
                if (requireApplier !is NodeApplier) {
                    Verify.invalidApplier()
                }
                composerImpl.startReusableNode()
                // Creates the box node on first insertion; otherwise the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeUiNodeFactory)
                } else {
                    composerImpl.useNode()
                }

                NodeUpdater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, NodeOps.setLocals)
                val setCompositeKeyHash = NodeOps.setKeyHash

                // The key hash is written only on insertion or when the remembered value differs
                // from it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }

                NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                // The slot is composed after the modifier is set and before end(true), so its
                // content is emitted inside the box.
                content(composer, zero)
                composerImpl.end(true)
                return
            }
            0 -> {
                if (changed and 3 == 2) {
                    val skipping = composer as NodeComposerImpl
                    if (skipping.canSkip()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Same steps as variant 1, but built from Spacing.leadingSize for the leading
                // slot.
                val sizedModifier = androidx.compose.foundation.layout.e_2.b(modifier, Spacing.leadingSize, 0f, 2)
                val boxPolicy = BoxPolicies.boxPolicy(ALIGNMENT, false)
                val composerImpl = composer as NodeComposerImpl
                val keyHash = composerImpl.keyHash
                val locals = composerImpl.localMap()
                val materialized = ComposableUiHelpers.materialize(composer, sizedModifier)
                val composeUiNodeFactory = NodeOps.create
                val requireApplier = composerImpl.applier

                if (requireApplier !is NodeApplier) {
                    Verify.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeUiNodeFactory)
                } else {
                    composerImpl.useNode()
                }

                NodeUpdater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, NodeOps.setLocals)
                val setCompositeKeyHash = NodeOps.setKeyHash

                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }

                NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                content(composer, zero)
                composerImpl.end(true)
                return
            }
            else -> {
                if (changed and 3 == 2) {
                    val skipping = composer as NodeComposerImpl
                    if (skipping.canSkip()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // No node is emitted here, so the slot's own nodes go to whatever parent is
                // current.
                content(composer, zero)
                return
            }
        }
    }
}
