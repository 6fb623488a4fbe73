/*
 * Draws the text label of a button inside a row scope, with one of four looks picked by variant.
 * Every branch first checks whether it may skip. It then loads a string resource, reads buttonText
 * from the Typography provided by LocalTypography through the composer, and passes both to
 * Texts.Text. Variants 1 and 2 also pass AppColors.accent as the text color, while variant 0 and
 * any other value leave the color argument as 0L. The companion holds one shared object per
 * variant.
 */
package app.home.collectionstatus

import design.Texts
import design.Typography
import design.TypographyLocals
import kotlin.jvm.internal.Lambda
import layout.RowScope
import palette.AppColors
import resources.ResourceComposables
import runtime.Composer
import runtime.ComposerImpl

// Text content of the screen's buttons, chosen by variant.
class ButtonVariantLambda(
    @JvmField val variant: Int,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // The scope argument is never read. When the bits of changed selected by 0x51
                // equal 16 and the composer reports it is skipping, the branch jumps to the group
                // end and emits nothing new, so the earlier output stays.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = ResourceComposables.stringResource(2132017351, composer)
                val local = TypographyLocals.LocalTypography
                Texts.Text(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as ComposerImpl).consume(local) as Typography).buttonText, composer, 0, 0, 65534,
                )
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = ResourceComposables.stringResource(2132017501, composer)
                val local = TypographyLocals.LocalTypography
                val style = ((composer as ComposerImpl).consume(local) as Typography).buttonText
                // Branches 0 and else use the mask 65534; 65530 clears bit 2 (value 4) from it, in
                // step with the third argument, the accent color, being supplied here. The changed
                // flags 384 are passed only in these two colored branches.
                Texts.Text(
                    label, null, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 384, 0, 65530,
                )
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = ResourceComposables.stringResource(2132017963, composer)
                val local = TypographyLocals.LocalTypography
                val style = ((composer as ComposerImpl).consume(local) as Typography).buttonText
                Texts.Text(
                    label, null, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 384, 0, 65530,
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = ResourceComposables.stringResource(2132017988, composer)
                val local = TypographyLocals.LocalTypography
                Texts.Text(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as ComposerImpl).consume(local) as Typography).buttonText, composer, 0, 0, 65534,
                )
            }
        }
    }

    /**
     * Variants 0, 1 and 2 match their own branches; 3, like any other number, falls into the else
     * branch.
     */
    companion object {
        @JvmField
        val ColoredButton = ButtonVariantLambda(0)

        @JvmField
        val OutlinedButton = ButtonVariantLambda(1)

        @JvmField
        val OutlinedIconButton = ButtonVariantLambda(2)

        @JvmField
        val ColoredButtonAlt = ButtonVariantLambda(3)
    }
}
