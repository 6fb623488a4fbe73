/*
 * Acts as a composable content lambda that picks one of fifteen branches by variant, giving each
 * the shared action callback. Every branch except 12 hands its work to another composable, passing
 * a flags value derived from the constructor's changed flags. Variant 12 builds its layout inline
 * by driving the composer directly. It opens an outer column node and a weighted inner column
 * holding an icon, an image, a title and a surface, then adds a button. Each startNode must be
 * matched by an endNode in reverse order.
 */
package app.ui.compose6

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

import actions.StringActionButton
import app.compose.screens.BluetoothActivationScreen
import app.compose.screens.ExpandableButton
import app.helpers2.AppHelpers
import app.ui.compose7.ComposeUiHelpers
import app.ui.compose7.SurfaceComposables
import app.ui.screens.ScreenComposables
import app.ui.support.painterResource
import composition.ComposeScreens
import graphics.ShapeConstants
import home.presentation.mappers.ComposeErrors
import layouts.Arrangement
import layouts.BoxMeasurePolicy
import app.ui.components.ButtonColors
import app.ui.components.LabelText
import navigation.ButtonComposables
import node.ComposeNodeFunctions
import runtime.Composer
import runtime.ComposerImpl
import runtime.NodeApplier
import setters.ComposeSetter
import shapes.ShapeFactory
import singletons.ComposableLambdas
import strings.StringResources
import design.theme.ThemeAccessors
import toolbar.BundleUtils
import ui.AlignmentConstants
import ui.Modifier
import updates.ComposerUpdates
import widgets.ComposeComponents

/**
 * Variant is fixed at construction and decides the branch on every invoke. Action is forwarded
 * unchanged to whichever composable is rendered.
 */
class ComposableScreenLambda(
    changedFlags: Int,
    val variant: Int,
    val action: () -> Unit
) : Function2<Composer, Int, Unit> {

    // Changed flags for most variants; the painter resource id for variant 12
    val flags = changedFlags

    /**
     * Only variant 12 reads changed, to decide whether it may skip. Every other branch ignores it
     * and uses updatedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit before shuffling means, for example, flags 0 becomes 1 and flags
        // 4 becomes 5 before ComposeScreens.shuffleBits runs.
        val updatedFlags = ComposeScreens.shuffleBits(flags or 1)

        when (variant) {
            0 -> {
                ComposeComponents.ComposeActionButton(action, composer, updatedFlags)
            }
            1 -> {
                AppHelpers.DismissSheet(action, composer, updatedFlags)
            }
            2 -> {
                ExpandableButton(action, composer, updatedFlags)
            }
            3 -> {
                ScreenComposables.HomeEmptyState(action, composer, updatedFlags)
            }
            4 -> {
                ComposeComponents.ComposeIconButton(action, composer, updatedFlags)
            }
            5 -> {
                AppHelpers.LocationSearchBar(action, composer, updatedFlags)
            }
            6 -> {
                ButtonComposables.BackButton(action, composer, updatedFlags)
            }
            7 -> {
                ButtonComposables.SecondaryButton(action, composer, updatedFlags)
            }
            8 -> {
                BluetoothActivationScreen(action, composer, updatedFlags)
            }
            9 -> {
                ComposeUiHelpers.ContinueButton(action, composer, updatedFlags)
            }
            10 -> {
                ScreenComposables.OpenWithKeypadButton(action, composer, updatedFlags)
            }
            11 -> {
                ScreenComposables.DismissibleSheet(action, composer, updatedFlags)
            }
            12 -> {
                // Masking with 11 (binary 1011) and comparing to 2 selects bit 1 set with bits 0
                // and 3 clear. For example, changed = 6 gives 6 and 11 = 2. Only then, and only if
                // the composer is skipping, is the whole group skipped.
                if ((changed and 11) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        // Returning right after skipToGroupEnd leaves the nodes from the previous
                        // composition in place and emits nothing new.
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }

                val emptyModifier = Modifier

                // Background only
                val backgroundModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.e_2.c,
                    ThemeAccessors.colors(composer).background.value,
                    ShapeConstants.Rectangle
                )

                // The same arrangement and alignment are passed to both the outer and the inner
                // measure policies.
                val verticalArrangement = Arrangement.Bottom
                val horizontalAlignment = AlignmentConstants.End

                // Outer column node
                val outerPolicy = BoxMeasurePolicy.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as ComposerImpl
                val outerKeyHash = composerImpl.compoundKeyHash
                val outerLocalMap = composerImpl.currentCompositionLocalMap
                val outerModifier = ComposeUiHelpers.wrapWithModifier(composer, backgroundModifier)

                val factory = ComposeNodeFunctions.Constructor
                // The applier check is computed once and reused for both nodes, so the second
                // check always agrees with the first.
                val hasNodeApplier = composerImpl.applier is NodeApplier

                if (!hasNodeApplier) {
                    ComposeErrors.throwMissingApplier()
                    // The explicit throw makes sure this branch can never fall through into node
                    // creation, even if the helper returned.
                    throw KotlinNothingValueException()
                }

                // On first composition (inserting) a new node is built from the factory. On
                // recomposition the existing node is reused, so the setters below update it rather
                // than a fresh one.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }

                val setMeasurePolicy = ComposeNodeFunctions.SetMeasurePolicy
                ComposeSetter.set(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = ComposeNodeFunctions.SetCompositionLocalMap
                ComposeSetter.set(composer, outerLocalMap, setLocalMap)
                val setKeyHash = ComposeNodeFunctions.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash is not reapplied on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                    ComposerUpdates.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeNodeFunctions.SetModifier
                ComposeSetter.set(composer, outerModifier, setModifier)

                // Weighted inner column
                val fillModifier = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                // The weight must be positive. With the constant 1.0 this passes; a non-positive
                // weight here would throw IllegalArgumentException with this message.
                require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                // With fill set to true, the weight element lets the inner column take the outer
                // column's remaining space ahead of the button added later.
                val weightedModifier = fillModifier.then(
                    LayoutWeightElement(kotlin.ranges.a_2.o(1.0f, Float.MAX_VALUE), true)
                )

                val innerPolicy = BoxMeasurePolicy.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocalMap = composerImpl.currentCompositionLocalMap
                val innerModifier = ComposeUiHelpers.wrapWithModifier(composer, weightedModifier)

                if (!hasNodeApplier) {
                    ComposeErrors.throwMissingApplier()
                    throw KotlinNothingValueException()
                }

                // The inner node opens before the outer one is closed, so everything emitted until
                // the first endNode becomes a child of the inner column.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }

                ComposeSetter.set(composer, innerPolicy, setMeasurePolicy)
                ComposeSetter.set(composer, innerLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    ComposerUpdates.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                ComposeSetter.set(composer, innerModifier, setModifier)

                // The same action callback reaches this icon and the final button, so both are
                // wired to one handler.
                BundleUtils.Icon(null, 0L, 2131232489, 0L, action, 0L, null, composer, 0, 107)

                // Image
                val centerHorizontally = AlignmentConstants.CenterHorizontally
                val imageAlignment = HorizontalAlignElement(centerHorizontally)
                // In this variant, flags holds the painter resource id, so the image shown depends
                // on the value given at construction.
                androidx.compose.foundation.a_2.c(
                    painterResource(flags, composer, 0), null, imageAlignment, null, null, 0.0f, null,
                    composer, 56, 120
                )

                // Text
                val textAlignment = HorizontalAlignElement(centerHorizontally)
                // The top padding and bottom spacing come from the theme dimensions, so the
                // title's gap from the image and the surface follows the current dimens.
                val titleTopPadding = AppHelpers.dimens(composer).titleTopPadding
                val mediumSpacing = AppHelpers.dimens(composer).mediumSpacing
                val textModifier = androidx.compose.foundation.layout.a_2.t(
                    textAlignment, 0.0f, titleTopPadding, 0.0f, mediumSpacing, 5
                )
                // The title text is resolved through StringResources each composition, so it
                // follows the current resources.
                val title = StringResources.stringResource(2132017948, composer)
                val textStyle = ThemeAccessors.typography(composer).body
                LabelText.Text(
                    title, textModifier, ThemeAccessors.colors(composer).text.value, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
                )

                // Surface below the text
                val surfaceFill = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                val contentPadding = AppHelpers.dimens(composer).contentPadding
                // The surface fills the width and gets contentPadding on its horizontal sides
                // only.
                val surfaceModifier = androidx.compose.foundation.layout.a_2.r(surfaceFill, contentPadding, 0.0f, 2)
                val border = androidx.compose.foundation.a_2.a(
                    AppHelpers.dimens(composer).borderWidth,
                    ThemeAccessors.colors(composer).border.value
                )
                val shape = ShapeFactory.roundedCorner(AppHelpers.dimens(composer).mediumSpacing)
                val elevation = ButtonColors.defaultColors(AppHelpers.dimens(composer).elevation, 62)

                // The surface draws ComposableLambdas.SurfaceContent inside the rounded, bordered
                // shape, with the container colour taken from the theme background.
                SurfaceComposables.Surface(
                    surfaceModifier,
                    shape,
                    ButtonColors.containerColor(ThemeAccessors.colors(composer).background.value, 0L, composer, 0, 14),
                    elevation,
                    border,
                    ComposableLambdas.SurfaceContent,
                    composer, 196608, 0
                )

                // This closes the inner column, so the button below becomes a sibling of the inner
                // column inside the outer column, not part of it.
                composerImpl.endNode(true)

                // Button
                val buttonFill = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)

                // The button fills the width, is padded by contentPadding, and is labelled with a
                // second resolved string.
                StringActionButton(
                    action,
                    androidx.compose.foundation.layout.a_2.p(buttonFill, AppHelpers.dimens(composer).contentPadding),
                    false,
                    false,
                    null,
                    null,
                    StringResources.stringResource(2132018096, composer),
                    composer, 0, 60
                )
                // This closes the outer column opened first, balancing the two startNode calls.
                composerImpl.endNode(true)
            }
            13 -> {
                ComposeErrors.ErrorBanner(action, composer, updatedFlags)
            }
            else -> { // 14
                // Variant 14 and any value outside 0 to 13 land here. For example, variant 20 also
                // shows ErrorDialog.
                ComposeErrors.ErrorDialog(action, composer, updatedFlags)
            }
        }


    }

}
