/*
 * Renders one of three composable bodies chosen by kind, reading the same five constructor values
 * as different types for each kind. Kind 0 wraps a dialog back stack entry in an effect and an
 * entry provider. Kind 1 emits a box holding an expanded or compact panel, depending on a mutable
 * flag. Any other kind shows a confirmation dialog. The two-argument invoke unboxes the int and
 * calls the typed invoke.
 */
package app.ble.ui

import actions.ActionLambda

import boxes.BoxPolicies

import callbacks.CallbackLambda

import colors.Palette

import dialogs.Dialogs

import effects.EffectLambda

import errors.Errors

import helpers.ComposeHelpers

import kotlin.jvm.internal.Lambda

import lambdas.ComposableLambdas

import models.PanelState

import modifiers.Materializer

import navigation.BackStackEntry

import nodes.LambdaFactory
import nodes.NodeSetters

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerMarkers
import runtime.Effects
import runtime.MutableValue
import runtime.NodeApplier

import saveable.StateHolder

import shapes.ShapeFactory

import snapshots.TrackedList

import support.EntryProviders

import theme.UiKit

import ui.Alignments
import ui.BaseModifier

import updaters.NodeUpdater

import widgets.PanelViews

/**
 * Arguments are stored untyped and cast only inside invoke, so a value of the wrong type for the
 * chosen kind fails with ClassCastException when the lambda runs, not when it is built.
 */
class ComposableContentLambda(
    navBackStackEntry: Any?,
    state: Any?,
    onClick: Any?,
    onBack: Any?,
    composableContent: Any?,
    i: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    val kind: Int
    val navigator: Any?
    val state: Any?
    val onClick: Any?
    val onBack: Any?
    val content: Any?

    init {
        kind = i
        navigator = navBackStackEntry
        this.state = state
        this.onClick = onClick
        this.onBack = onBack
        content = composableContent
    }

    /**
     * All branches do the same conversion, so the second argument must be a Number.
     */
    override fun invoke(obj: Any?, arg: Any?): Any? {
        if (kind == 0) {
            invoke(obj as ComposeContext, (arg as Number).toInt())
            return Unit
        } else if (kind == 1) {
            invoke(obj as ComposeContext, (arg as Number).toInt())
            return Unit
        } else {
            invoke(obj as ComposeContext, (arg as Number).toInt())
            return Unit
        }
    }

    fun invoke(composer: ComposeContext, i: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked bits equal 2 and the composer is skipping: i = 2 or i
                // = 6 masks to 2 and may skip, while i = 3 masks to 3 and always composes.
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val entry = navigator as BackStackEntry
                // The effect is keyed on the entry and receives the tracked list, the entry and
                // the dialog navigator.
                Effects.disposableEffect(entry, EffectLambda(onClick as TrackedList, entry, onBack as DialogNavigator, 17), composer)
                // The entry's content is built from the dialog destination and the entry,
                // remembered under a fixed key, and rendered with the entry and state holder
                // through provideEntry.
                EntryProviders.provideEntry(
                    entry,
                    state as StateHolder,
                    ComposableLambdas.rememberLambda(
                        composer,
                        -497631156,
                        androidx.compose.foundation.layout.c_2(14, content as DialogDestination, entry)
                    ),
                    composer,
                    456
                )
                return
            }
            1 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val baseModifier = BaseModifier.instance
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(baseModifier, UiKit.dimens(composer).contentPadding)
                val expanded = navigator as MutableValue
                val panelState = state as PanelState
                val onAction = onClick as Function1<*, *>
                val onDismiss = onBack as Function0<*>
                val panelContent = content as Function1<*, *>
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.start, false)
                val impl = composer as ComposeContextImpl
                // Key hash, local map and materialized modifier are read before the node starts,
                // so the setters below can write them into it.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = Materializer.materialize(composer, paddedModifier)
                val factory = NodeSetters.factory
                // Emits the box node that holds the panel.
                if (impl.applier !is NodeApplier) {
                    Errors.invalidApplier()
                    throw NullPointerException()
                }
                // Starts a reusable node, creating it with the factory while inserting and reusing
                // the existing one otherwise; endGroup(true) at the end closes it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // which avoids a redundant set on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                val panelModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.layout.b_2.a.a(baseModifier, Alignments.center),
                        Palette.background,
                        ShapeFactory.rounded(UiKit.dimens(composer).spacing)
                    ),
                    0.0f,
                    UiKit.dimens(composer).spacing,
                    1
                )
                // Each branch opens and closes the same number of replaceable groups, so the
                // node's group stays balanced whichever branch runs; adding a start in one branch
                // needs a matching endGroup.
                if (expanded.value as Boolean) {
                    impl.startReplaceableGroup(1566589777)
                    impl.startReplaceableGroup(1566596051)
                    val remembered = impl.rememberedValue()
                    val empty = ComposerMarkers.empty
                    // The remembered value is reused unless it is the empty marker, in which case
                    // a state lambda over expanded is built.
                    val stateCallback = (if (remembered === empty) LambdaFactory.stateLambda(expanded, 5, impl) else remembered) as Function0<*>
                    impl.endGroup(false)
                    impl.startReplaceableGroup(1566594046)
                    val changed = impl.changed(onAction)
                    val rememberedAction = impl.rememberedValue()
                    // The action callback is rebuilt when onAction changed or nothing is
                    // remembered yet.
                    val actionCallback = (if (changed || rememberedAction === empty) ComposeHelpers.wrapCallback(1, onAction, impl) else rememberedAction) as Function0<*>
                    impl.endGroup(false)
                    PanelViews.expanded(panelModifier, panelState, stateCallback, actionCallback, composer, 448, 0)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceableGroup(1566599052)
                    // In the collapsed case, compactPanel receives the dismiss callback, an
                    // ActionLambda pairing onAction with the panel state, and the panel content.
                    UiKit.compactPanel(panelModifier, panelState, onDismiss, ActionLambda(26, onAction, panelState), panelContent, composer, 64, 0)
                    impl.endGroup(false)
                }
                // Closes the node started by startReusableNode.
                impl.endGroup(true)
                return
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The two strings and two callbacks pass straight through, and content is wrapped
                // in a composable lambda via CallbackLambda.
                Dialogs.confirmation(
                    navigator as String,
                    state as String,
                    onClick as Function0<*>,
                    onBack as Function0<*>,
                    ComposableLambdas.composableLambda(1875644115, CallbackLambda(content as Function0<*>, 20), composer),
                    0,
                    composer,
                    24576,
                    32
                )
                return
            }
        }
    }
}
