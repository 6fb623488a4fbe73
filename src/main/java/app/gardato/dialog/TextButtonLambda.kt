/*
 * Button row content: caption-styled text whose font weight is bold when enabled is true and left
 * to the style otherwise, with size and letter spacing taken from the theme's text metrics.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import design.theme.ThemeAccessors
import kotlin.jvm.functions.Function3

class TextButtonLambda(
    val text: String,
    val fontSize: Long,
    val enabled: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The RowScope receiver is not used; the text is simply emitted inside the row.
     */
    override fun invoke(button: RowScope, composer: Composer, flags: Int) {
        // The bits selected by mask 81 must equal 16, meaning no force bit and no reported change,
        // before the composer is allowed to skip the group.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = MaterialTheme.getTypography(composer).caption
            val size = ThemeAccessors.textMetrics(composer).fontSize
            // When enabled is false the weight is null, so the caption style's own font weight
            // applies.
            val fontWeight: FontWeight? = when (enabled) {
                true -> FontWeight.Bold
                false -> null
            }
            val spacing = ThemeAccessors.textMetrics(composer).letterSpacing
            Text(
                text, null, fontSize, size, null, fontWeight, null, spacing, null, null,
                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65362,
            )
        }
    }
}
