/*
 * Builds an outlined option button from captured arguments and hands it to
 * ResourceComposables.OptionButton. The border uses Spacing.borderWidth and a theme color: primary
 * when enabled, secondary otherwise. Padding comes from Spacing and elevation from ButtonDefaults.
 * The caller's content, label, enabled state and colors are wrapped into a composable lambda for
 * the button body.
 */
package app.home.collectionstatus

import appearance.AppearanceLocals
import graphics.Shape
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.PaddingValues
import app.ui2.ButtonColors
import app.ui2.ButtonDefaults
import resources.ResourceComposables
import runtime.Composer
import runtime.ComposerImpl
import tokens.AppTheme
import tokens.Spacing
import ui.Modifier

class SurfaceLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val colors: ButtonColors,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val label: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips everything when the changed bits under 0xb equal 2 and the composer is skipping.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
            return
        }
        AppearanceLocals.spacing(composer)
        val borderWidth = Spacing.borderWidth
        val borderColor: Long
        if (enabled) {
            val impl = composer as ComposerImpl
            // Each color branch uses its own group key, so toggling enabled swaps the group rather
            // than reading the other branch's slots.
            impl.startReplaceableGroup(936468415)
            borderColor = AppTheme.colors(impl).palette.primary
            impl.end(false)
        } else {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(936550689)
            borderColor = AppTheme.colors(impl).palette.secondary
            impl.end(false)
        }
        val border = androidx.compose.foundation.a_2.a(borderWidth, borderColor)
        val elevation = ButtonDefaults.elevation()
        AppearanceLocals.spacing(composer)
        val paddingVertical = Spacing.paddingVertical
        AppearanceLocals.spacing(composer)
        val paddingHorizontal = Spacing.paddingHorizontal
        // Horizontal padding fills the first and third slots, vertical the second and fourth.
        val padding = PaddingValues(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        val buttonContent =
            ComposableLambdas.composableLambda(
                219694630,
                androidx.compose.foundation.b_2(content, label, enabled, colors),
                composer,
            )
        ResourceComposables.OptionButton(
            onClick, modifier, enabled, shape,
            colors, elevation, border, padding, null, buttonContent,
            composer, 805306368, 256,
        )
    }
}
