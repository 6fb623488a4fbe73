/*
 * Captures the ten arguments of one FormattedText call as a parameterless composable. These
 * include a text resource, a map of named integer values and a click callback that takes a string.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.screens.FormattedText
import e1.j_2

class TextContentLambda(
    private val modifier: Modifier,
    private val textRes: Int,
    private val values: Map<String, Int>,
    private val style: TextStyle,
    private val color: Long,
    private val fontSize: Long,
    private val fontWeight: FontWeight,
    private val decoration: j_2,
    private val lineHeight: Long,
    private val onClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so this order must match FormattedText's parameter
        // order.
        FormattedText(
            modifier,
            textRes,
            values,
            style,
            color,
            fontSize,
            fontWeight,
            decoration,
            lineHeight,
            onClick,
        )
    }
}
