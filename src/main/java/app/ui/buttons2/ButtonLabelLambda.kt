/*
 * Supplies the content slot of ButtonRowLambda's buttons. For each variant it either skips when
 * allowed, or opens a replaceable group with its own key and emits a loading indicator or the
 * label text. Variants 0 and 1 differ only in their group keys, so the composer keeps their slot
 * contents apart. Variant 2 also swaps the button label style for the text-button label style. In
 * every branch each startReplaceableGroup is closed by an endGroup before returning. Adding or
 * removing a call on one side only would unbalance the group nesting.
 */
package app.ui.buttons2

import app.ui.actions.ActionButtons
import layout.ButtonScope
import runtime.Composer
import runtime.ComposerImpl
import text.TextStyle
import design.theme.Typography
import theme.TypographyLocals

/**
 * Button content: a loading indicator while [enabled] is set, the [text] otherwise.
 * Variants 0 and 1 use the button label style, variant 2 the text-button label style.
 */
class ButtonLabelLambda(
    val enabled: Boolean,
    val text: TextStyle,
    val useState: Int,
) : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        when (useState) {
            0 -> {
                // A skip happens only when the masked flags equal 16 and the composer reports
                // skipping. skipToGroupEnd then leaves the previous output in place and returns
                // early.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // When enabled is true, the text is not drawn at all, only the indicator.
                if (enabled) {
                    val impl = composer as ComposerImpl
                    // The indicator and the text sit in groups with different keys, so switching
                    // enabled replaces one subtree with the other instead of reusing its slots.
                    impl.startReplaceableGroup(142837861)
                    ActionButtons.LoadingIndicator(null, impl, 0, 1)
                    impl.endGroup(false)
                } else if (!enabled) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(142837902)
                    // This inner group wraps only the typography lookup and is closed before the
                    // outer group ends.
                    impl.startReplaceableGroup(-107819976)
                    val typography = impl.consume(TypographyLocals.LocalTypography) as Typography
                    impl.endGroup(false)
                    // The text style passed in is given together with the theme's button label
                    // style, and ButtonText receives both.
                    val style = typography.buttonLabel
                    ActionButtons.ButtonText(text, style, null, impl, 0, 4)
                    impl.endGroup(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(142837988)
                    impl.endGroup(false)
                }
            }
            1 -> {
                // Same skip rule as variant 0.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (enabled) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-1958369205)
                    ActionButtons.LoadingIndicator(null, impl, 0, 1)
                    impl.endGroup(false)
                } else if (!enabled) {
                    val impl = composer as ComposerImpl
                    // Same structure as variant 0, with its own keys.
                    impl.startReplaceableGroup(-1958369164)
                    impl.startReplaceableGroup(-107819976)
                    val typography = impl.consume(TypographyLocals.LocalTypography) as Typography
                    impl.endGroup(false)
                    val style = typography.buttonLabel
                    ActionButtons.ButtonText(text, style, null, impl, 0, 4)
                    impl.endGroup(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-1958369078)
                    impl.endGroup(false)
                }
            }
            else -> {
                // Variant 2 follows the same skip rule.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (enabled) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(242688093)
                    ActionButtons.LoadingIndicator(null, impl, 0, 1)
                    impl.endGroup(false)
                } else if (!enabled) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(242688138)
                    impl.startReplaceableGroup(-107819976)
                    val typography = impl.consume(TypographyLocals.LocalTypography) as Typography
                    impl.endGroup(false)
                    // This is the only branch that reads textButtonLabel instead of buttonLabel.
                    val style = typography.textButtonLabel
                    ActionButtons.ButtonText(text, style, null, impl, 0, 4)
                    impl.endGroup(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(242688298)
                    impl.endGroup(false)
                }
            }
        }
    }
}
