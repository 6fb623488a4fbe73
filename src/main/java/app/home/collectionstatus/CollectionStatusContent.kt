/*
 * Lays out the collection status actions in a column node and picks which buttons to show from the
 * model and three flags. An ERROR model shows a single filled button with errorContent. Any other
 * model may show a bordered primary button. When showSecondaryAction is set, it also shows a
 * StatusPanel if showFooter is set, followed by a filled button whose label depends on whether the
 * model is FINISHED. Every click handler is cached in the slot table, keyed on onRetry, and
 * rebuilt only when onRetry changes or the slot is empty. Each startReplaceableGroup is paired
 * with an end(false) on every path, and the final end(true) closes the node opened by startNode.
 */
package app.home.collectionstatus

import buttons.ColoredButtons
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import components.Components
import home.presentation.mappers.ComposeErrors
import events.ForwardingLambda
import home.HomeComposables
import kotlin.jvm.internal.Lambda
import labels.TextLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.PaddingValues
import modifiers.ModifierMaterializer
import node.UiNodeCompanion
import palette.AppColors
import resources.ResourceComposables
import runtime.Applier
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import shapes.Shapes
import shared.ComposeHelpers
import status.StatusUiState
import theme.DimensionLocals
import ui.Alignments
import ui.EmptyModifier
import updater.Updaters

class CollectionStatusContent(
    @JvmField val model: CollectionStatusUiModel,
    @JvmField val onRetry: Function1<Any?, Unit>,
    @JvmField val showPrimaryAction: Boolean,
    @JvmField val showSecondaryAction: Boolean,
    @JvmField val showFooter: Boolean,
    @JvmField val uiState: StatusUiState,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole column when the changed bits under 0xb equal 2 and the composer is
        // skipping, so none of the node or group calls below run.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
            return
        }
        val companion = EmptyModifier.INSTANCE
        val columnModifier =
            androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.e_2.c(companion, 1.0f),
                DimensionLocals.dimensions(composer).spacing,
            )
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val impl = composer as ComposerImpl
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, columnModifier)
        val factory = UiNodeCompanion.constructor
        // A composer whose applier is not an Applier is reported through
        // ComposeErrors.invalidApplier and then throws, so no node is started.
        if (impl.applier !is Applier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // Column node
        impl.startNode()
        // On first composition the node is built from UiNodeCompanion.constructor; on
        // recomposition the existing node is reused, and only the updates below touch it.
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.update(composer, measurePolicy, UiNodeCompanion.setMeasurePolicy)
        Updaters.update(composer, localMap, UiNodeCompanion.setCompositionLocalMap)
        val setKeyHash = UiNodeCompanion.setCompositeKeyHash
        // The composite key hash is written only when the node is new or the remembered value
        // differs from the current hash.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        Updaters.update(composer, materialized, UiNodeCompanion.setModifier)
        val error = CollectionStatusUiModel.ERROR
        val empty = ComposerCompanion.EMPTY
        val currentModel = model
        val handler = onRetry
        if (currentModel == error) {
            impl.startReplaceableGroup(2049323086)
            val fillWidth = androidx.compose.foundation.layout.e_2.c(companion, 1.0f)
            impl.startReplaceableGroup(-210983679)
            // If onRetry changed or the slot holds EMPTY, rememberAction builds a new handler,
            // tagged 14 here; otherwise the stored one is reused.
            val handlerChanged = impl.changed(handler)
            val remembered = impl.rememberedValue()
            val onClick =
                (if (handlerChanged || remembered === empty) ComposeHelpers.rememberAction(14, handler, impl) else remembered)
                    as Function0<Unit>
            impl.end(false)
            ColoredButtons.FilledButton(onClick, fillWidth, false, null, null, CollectionStatusLambdas.errorContent, composer, 196656, 28)
            impl.end(false)
        } else {
            impl.startReplaceableGroup(2049852008)
            impl.startReplaceableGroup(-210971297)
            // The primary button gets a border of borderWidth in AppColors.accent, the default
            // shape and equal padding of spacing on all four sides; its handler is cached with tag
            // 15.
            if (showPrimaryAction) {
                val buttonModifier =
                    androidx.compose.foundation.layout.e_2.c(
                        androidx.compose.foundation.layout.a_2.t(
                            companion,
                            0.0f,
                            0.0f,
                            0.0f,
                            DimensionLocals.dimensions(composer).spacingLarge,
                            7,
                        ),
                        1.0f,
                    )
                val border =
                    androidx.compose.foundation.a_2.a(DimensionLocals.dimensions(composer).borderWidth, AppColors.accent)
                val shape = Shapes.defaultShape()
                val d = DimensionLocals.dimensions(composer).spacing
                val padding = PaddingValues(d, d, d, d)
                impl.startReplaceableGroup(-210955134)
                val handlerChanged = impl.changed(handler)
                val remembered = impl.rememberedValue()
                val onClick =
                    (if (handlerChanged || remembered === empty) ComposeHelpers.rememberAction(15, handler, impl) else remembered)
                        as Function0<Unit>
                impl.end(false)
                Components.BorderedButton(onClick, buttonModifier, shape, border, padding, CollectionStatusLambdas.primaryContent, composer, 805306368)
            }
            // Closes the group opened before the showPrimaryAction test, so it runs whether or not
            // the button was drawn.
            impl.end(false)
            if (showSecondaryAction) {
                impl.startReplaceableGroup(-210936982)
                // The group opened just above wraps the footer test and is closed after it, so
                // showFooter false still leaves an empty group.
                if (showFooter) {
                    val panelModifier =
                        androidx.compose.foundation.layout.a_2.t(
                            androidx.compose.foundation.layout.e_2.c(companion, 1.0f),
                            0.0f,
                            0.0f,
                            0.0f,
                            DimensionLocals.dimensions(composer).spacing,
                            7,
                        )
                    impl.startReplaceableGroup(-210925599)
                    val handlerChanged = impl.changed(handler)
                    val remembered = impl.rememberedValue()
                    val onClick =
                        (if (handlerChanged || remembered === empty) ComposeHelpers.rememberAction(16, handler, impl) else remembered)
                            as Function0<Unit>
                    impl.end(false)
                    impl.startReplaceableGroup(-210922004)
                    // The panel's second callback is cached the same way but built inline. A
                    // ForwardingLambda with tag 22 around onRetry is stored with
                    // updateRememberedValue only when onRetry changed or the slot is EMPTY.
                    val handlerChanged2 = impl.changed(handler)
                    var remembered2 = impl.rememberedValue()
                    if (handlerChanged2 || remembered2 === empty) {
                        remembered2 = ForwardingLambda(22, handler)
                        impl.updateRememberedValue(remembered2)
                    }
                    val onAction = remembered2 as Function1<Any?, Unit>
                    impl.end(false)
                    HomeComposables.StatusPanel(panelModifier, uiState, onClick, onAction, composer, 0, 0)
                }
                impl.end(false)
                val label: String
                // FINISHED and every other non-error model read different string resources. Each
                // sits under its own group key, so switching the model swaps groups instead of
                // reusing the slot.
                if (currentModel == CollectionStatusUiModel.FINISHED) {
                    impl.startReplaceableGroup(2051663338)
                    label = ResourceComposables.stringResource(2132017952, composer)
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(2051780177)
                    label = ResourceComposables.stringResource(2132017897, composer)
                    impl.end(false)
                }
                val fillWidth = androidx.compose.foundation.layout.e_2.c(companion, 1.0f)
                impl.startReplaceableGroup(-210900356)
                val handlerChanged = impl.changed(handler)
                val remembered = impl.rememberedValue()
                val onClick =
                    (if (handlerChanged || remembered === empty) ComposeHelpers.rememberAction(17, handler, impl) else remembered)
                        as Function0<Unit>
                impl.end(false)
                // The chosen label is wrapped in a TextLambda and registered as a composable
                // lambda under a fixed key, so the same filled button shows either string; its
                // handler uses tag 17.
                ColoredButtons.FilledButton(
                    onClick,
                    fillWidth,
                    false,
                    null,
                    null,
                    ComposableLambdas.composableLambda(2022963275, TextLambda(label, 1), composer),
                    composer,
                    196656,
                    28,
                )
            }
            // Closes the non-error group opened at the top of the else branch.
            impl.end(false)
        }
        // end(true) closes the node opened by startNode, after every child group above has been
        // closed.
        impl.end(true)
    }
}
