/*
 * Draws one of two single-line texts from string resources. Variant 0 uses the headline style and
 * any other variant uses the body style. Both use the theme's primary text color. Typography and
 * colors are read through LocalTypography and LocalColors instead of through accessors.
 */
package app.ui.screens4

import a0.n_2
import a0.r_2
import design.theme.LocalColors
import design.theme.LocalTypography
import design.theme.ThemeColors
import design.theme.Typography
import kotlin.jvm.internal.Lambda

class TitleTextLambda(private val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField val TitleContent = TitleTextLambda(0)
        @JvmField val SubtitleContent = TitleTextLambda(1)
    }

    /**
     * The untyped entry point casts its arguments and delegates to the typed overload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: n_2, i: Int) {
        when (variant) {
            0 -> {
                // 11 is 0b1011. For example, i = 2 gives 2, so P() may be taken. i = 3 gives 3, so
                // the text is always drawn.
                if ((i and 11) == 2 && (composer as r_2).A()) {
                    composer.P()
                } else {
                    val str = ya.d_2.B(2132017567, composer)
                    val composerImpl = composer as r_2
                    // Each local lookup sits between W(key) and r(false). The same two keys are
                    // repeated in the other branch.
                    composerImpl.W(-107819976)
                    val typography = composerImpl.l(LocalTypography) as Typography
                    composerImpl.r(false)
                    val style = typography.headline
                    composerImpl.W(409871479)
                    val colors = composerImpl.l(LocalColors) as ThemeColors
                    composerImpl.r(false)
                    W.V1_2.b(
                        str, null, colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530
                    )
                }
            }
            else -> {
                if ((i and 11) == 2 && (composer as r_2).A()) {
                    composer.P()
                } else {
                    val str2 = ya.d_2.B(2132017766, composer)
                    val composerImpl2 = composer as r_2
                    composerImpl2.W(-107819976)
                    val typography = composerImpl2.l(LocalTypography) as Typography
                    composerImpl2.r(false)
                    val style = typography.body
                    composerImpl2.W(409871479)
                    val colors = composerImpl2.l(LocalColors) as ThemeColors
                    composerImpl2.r(false)
                    W.V1_2.b(
                        str2, null, colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530
                    )
                }
            }
        }
    }
}
