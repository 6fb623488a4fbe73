/*
 * Builds one of three buttons from shared captured arguments, chosen by useState. Variant 0 gives
 * AppButton a remembered click action and uniform padding. Variant 1 adds a two-unit border whose
 * color follows enabled, plus the default shadow and padding. Variant 2 calls AppTextButton with
 * the default shadow and no padding. Every variant wraps a ButtonLabelLambda with the same variant
 * number as its content. The two Boolean fields are split: in variant 0 the label gets enabled and
 * the button gets enabled1, and in variants 1 and 2 it is the other way round.
 */
package app.ui.buttons2

import appearance.ThemeAccess
import clicks.ClickAction
import composables.ComposableLambdas
import graphics.CornerShape
import layout.Padding
import resources.StringResources
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import text.TextStyle
import design.theme.AppDimens
import theme.ColorTokenLocals
import theme.ColorTokens
import ui.Modifier2
import widgets.ButtonPalette
import widgets.ButtonShadows

/**
 * Renders a filled button (variant 0), a bordered button (variant 1)
 * or a text button (variant 2) with a [ButtonLabelLambda] as content.
 */
@Suppress("UNCHECKED_CAST")
class ButtonRowLambda private constructor(
    val useState: Int,
    val onClick: () -> Unit,
    val modifier: Modifier2,
    val enabled: Boolean,
    val shape: CornerShape,
    val colors: ButtonPalette,
    val interactions: ButtonInteractions,
    val enabled1: Boolean,
    val text: TextStyle,
) : (Composer, Int) -> Unit {

    /**
     * Constructors are told apart only by parameter order. This one starts with onClick and yields
     * variant 2.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier2,
        enabled: Boolean,
        shape: CornerShape,
        colors: ButtonPalette,
        interactions: ButtonInteractions,
        enabled1: Boolean,
        text: TextStyle,
    ) : this(2, onClick, modifier, enabled, shape, colors, interactions, enabled1, text)

    /**
     * Here enabled is followed by onClick, modifier and then a shape, which yields variant 1.
     */
    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier2,
        shape: CornerShape,
        colors: ButtonPalette,
        interactions: ButtonInteractions,
        enabled1: Boolean,
        text: TextStyle,
    ) : this(1, onClick, modifier, enabled, shape, colors, interactions, enabled1, text)

    /**
     * Here a Boolean follows modifier instead of a shape, which yields variant 0. In this variant
     * the label, not the button, receives enabled.
     */
    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier2,
        enabled1: Boolean,
        shape: CornerShape,
        colors: ButtonPalette,
        interactions: ButtonInteractions,
        text: TextStyle,
    ) : this(0, onClick, modifier, enabled, shape, colors, interactions, enabled1, text)

    override fun invoke(composer: Composer, changed: Int) {
        when (useState) {
            0 -> {
                // Every variant skips only when the masked flags equal 2 and the composer reports
                // skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                ThemeAccess.dimens(composer)
                val padding = AppDimens.buttonPadding
                // The same dimension is used on all four sides.
                val contentPadding = Padding(padding, padding, padding, padding)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1530905225)
                // Both change checks always run because they are joined with a non-short-circuit
                // or. The action is rebuilt when enabled or onClick changes, or when the slot
                // still holds Empty on first composition; otherwise the stored ClickAction is
                // reused.
                val enabledChanged = impl.changed(enabled)
                val invalid = enabledChanged or impl.changed(onClick)
                var click = impl.rememberedValue()
                // Rebuild the click action only when its inputs changed.
                if (invalid || click === ComposerCompanion.Empty) {
                    click = ClickAction(enabled, onClick, 2)
                    impl.updateRememberedValue(click)
                }
                val clickAction = click as () -> Unit
                impl.endGroup(false)
                // The label receives enabled, so a true value shows the loading indicator, while
                // AppButton's enabled state comes from enabled1.
                val content = ComposableLambdas.composableLambda(1273000663, ButtonLabelLambda(enabled, text, 0), impl)
                StringResources.AppButton(clickAction, modifier, enabled1, shape, colors, null, null, contentPadding, interactions, content, impl, 905969664, 96)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val width = 2f
                val impl: ComposerImpl
                val borderColor: Long
                // Each color branch opens its own keyed group, and a single endGroup after the if
                // closes whichever one was opened. With enabled true the border uses the active
                // token, otherwise the inactive one.
                if (enabled) {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1396941365)
                    impl.startReplaceableGroup(409871479)
                    val tokens = impl.consume(ColorTokenLocals.LocalColorTokens) as ColorTokens
                    impl.endGroup(false)
                    borderColor = tokens.border.active
                } else {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1396941408)
                    impl.startReplaceableGroup(409871479)
                    val tokens = impl.consume(ColorTokenLocals.LocalColorTokens) as ColorTokens
                    impl.endGroup(false)
                    borderColor = tokens.border.inactive
                }
                impl.endGroup(false)
                val border = androidx.compose.foundation.a_2.a(width, borderColor)
                val elevation = ButtonShadows.defaultShadow()
                ThemeAccess.dimens(composer)
                val padding = AppDimens.buttonPadding
                val contentPadding = Padding(padding, padding, padding, padding)
                // Here enabled1 drives the label and enabled drives the button, the reverse of
                // variant 0.
                val content = ComposableLambdas.composableLambda(-249606875, ButtonLabelLambda(enabled1, text, 1), composer)
                StringResources.AppButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactions, content, composer, 905969664, 0)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The text button gets the same default shadow but passes null for both border and
                // padding.
                val elevation = ButtonShadows.defaultShadow()
                val content = ComposableLambdas.composableLambda(1510460470, ButtonLabelLambda(enabled1, text, 2), composer)
                StringResources.AppTextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, interactions, content, composer, 905969664, 192)
            }
        }
    }
}
