/*
 * Draws one of five icon contents selected by variant, after the usual skip check. Variant 0 shows
 * Components.ActionContent with a handler that ignores events. Variants 1 and 2 draw painter
 * resources, tinted with the theme primary color or the color scheme's iconTint, and 3 draws
 * IconVectors.actionIcon. Any other value draws a gear-shaped vector built from path commands.
 * That vector is kept in HomeComposables.settingsIcon, which this code both reads and fills, so
 * the path is built only while the field is null. The companion exposes instances for variants 1
 * to 4; variant 0 needs a direct constructor call.
 */
package app.home.collectionstatus

import appearance.AppearanceLocals
import components.Components
import design.ColorScheme
import design.ColorSchemeLocals
import design.DesignIcons
import drawables.PainterResources
import graphics.ColorValues
import graphics.SolidColor
import home.HomeComposables
import icons.IconVectors
import kotlin.jvm.internal.Lambda
import material.MaterialIcons
import paths.PathBuilder
import resources.ResourceComposables
import runtime.Composer
import runtime.ComposerImpl
import tokens.AppTheme
import tokens.Spacing
import ui.EmptyModifier
import vector.ImageVectorBuilder
import vector.ReflectiveCurveTo
import vector.VectorDefaults

class IconLambda(
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the changed bits under 0xb equal 2 and the composer is skipping, no branch runs and
        // the earlier icon stays.
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (variant) {
            0 -> Components.ActionContent(IgnoreEventLambda.IGNORE_EVENT, null, composer, 6, 2)
            1 -> {
                val painter = PainterResources.painterResource(2131232544, composer, 0)
                val tint = AppTheme.colors(composer).palette.primary
                val companion = EmptyModifier.INSTANCE
                AppearanceLocals.spacing(composer)
                MaterialIcons.IconFromPainter(
                    painter,
                    null,
                    androidx.compose.foundation.layout.a_2.p(companion, Spacing.iconPadding),
                    tint,
                    composer,
                    56,
                    0,
                )
            }
            2 -> {
                val painter = PainterResources.painterResource(2131232499, composer, 0)
                val local = ColorSchemeLocals.LocalColorScheme
                // The tint is read from the ColorScheme provided by LocalColorScheme through the
                // composer on each pass.
                DesignIcons.Icon(painter, null, null, ((composer as ComposerImpl).consume(local) as ColorScheme).iconTint(), composer, 56, 4)
            }
            // Variant 3 and the fallback share the same content description string.
            3 -> MaterialIcons.IconFromVector(IconVectors.actionIcon(), ResourceComposables.stringResource(2132017867, composer), null, 0L, composer, 0, 12)
            else -> {
                // Filled.Settings icon, built once and cached.
                var icon = HomeComposables.settingsIcon
                // Only a composition that finds the field null builds the path; later ones go
                // straight to drawing the stored vector.
                if (icon == null) {
                    // Default size and viewport are both 24 by 24, so the path coordinates below
                    // are in the same 24-unit space as the icon.
                    val builder = ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath = VectorDefaults.EMPTY_PATH
                    val fill = SolidColor(ColorValues.black)
                    val path = PathBuilder(5)
                    // First subpath: the toothed outer outline. It starts at (19.14, 12.94), walks
                    // round with relative curves and lines, and returns to that same point before
                    // close.
                    path.moveTo(19.14f, 12.94f)
                    path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                    path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                    path.lineToRelative(2.03f, -1.58f)
                    path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                    path.lineToRelative(-1.92f, -3.32f)
                    path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                    path.lineToRelative(-2.39f, 0.96f)
                    path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                    path.lineTo(14.4f, 2.81f)
                    path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                    path.horizontalLineToRelative(-3.84f)
                    path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                    path.lineTo(9.25f, 5.35f)
                    path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                    path.lineTo(5.24f, 5.33f)
                    path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                    path.lineTo(2.74f, 8.87f)
                    path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                    path.lineToRelative(2.03f, 1.58f)
                    path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                    path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
                    path.lineToRelative(-2.03f, 1.58f)
                    path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                    path.lineToRelative(1.92f, 3.32f)
                    path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                    path.lineToRelative(2.39f, -0.96f)
                    path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                    path.lineToRelative(0.36f, 2.54f)
                    path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                    path.horizontalLineToRelative(3.84f)
                    path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                    path.lineToRelative(0.36f, -2.54f)
                    path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                    path.lineToRelative(2.39f, 0.96f)
                    path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                    path.lineToRelative(1.92f, -3.32f)
                    path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                    path.lineTo(19.14f, 12.94f)
                    path.close()
                    // Second subpath: a ring of radius 3.6 round (12, 12). From (12, 15.6) the
                    // first curve moves by (-3.6, -3.6) to (8.4, 12), and the reflective curves
                    // then reach (12, 8.4) and (15.6, 12).
                    path.moveTo(12.0f, 15.6f)
                    path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                    path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
                    path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
                    (path.nodes as ArrayList<Any?>).add(ReflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f))
                    path.close()
                    // Both subpaths go in as a single path with a solid black fill.
                    ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<Any?>, fill)
                    icon = builder.build()
                    // Storing the built vector makes the null test above false for later
                    // compositions.
                    HomeComposables.settingsIcon = icon
                }
                MaterialIcons.IconFromVector(icon, ResourceComposables.stringResource(2132017867, composer), null, 0L, composer, 0, 12)
            }
        }
    }

    /**
     * Shared instances for variants 1 to 4; 4 is one of the numbers routed to the else branch.
     */
    companion object {
        @JvmField
        val ImageIcon = IconLambda(1)

        @JvmField
        val VectorIcon = IconLambda(2)

        @JvmField
        val LabelText = IconLambda(3)

        @JvmField
        val SettingsIcon = IconLambda(4)
    }
}
