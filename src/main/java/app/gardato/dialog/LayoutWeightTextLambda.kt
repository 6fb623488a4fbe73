/*
 * Draws text that takes a weight of 1 in its parent row or column, with small end padding from the
 * theme, using the captured text, color, font weight and style.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import design.theme.ThemeAccessors
import kotlin.jvm.functions.Function2

class LayoutWeightTextLambda(
    val text: String,
    val textColor: Long,
    val textStyle: FontWeight,
    val contentColor: TextStyle
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the mask reports no change and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Weight must be greater than zero; with the fixed 1.0 this check always passes, so
            // the exception is never thrown.
            if (!(1.0f > 0.0)) {
                val s = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(s.toString())
            }
            // With fill set to true the text fills its whole weighted share; coerceAtMost caps the
            // weight at Float.MAX_VALUE, which leaves 1.0 unchanged.
            val modifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                .padding(end = ThemeAccessors.dimens(composer).paddingSmall)
            Text(
                text, modifier, textColor, 0L, null, textStyle, null, 0L, null, null,
                0L, 0, false, 0, 0, null, contentColor, composer, 0, 0, 65496,
            )
        }
    }
}
