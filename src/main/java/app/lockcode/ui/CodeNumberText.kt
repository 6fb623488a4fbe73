/*
 * Draws a number string centred inside a fixed-size circle filled with the theme's main background
 * colour. The CodeNumberText companion only holds that size, which showNumber reads.
 */
package app.lockcode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.theme.ThemeAccessors

abstract class CodeNumberText {
    companion object {
        /**
         * Used for both width and height, so the background circle is 40dp across.
         */
        val NumberBoxSize = 40.dp
    }
}

@Composable
fun showNumber(
    modifier: Modifier = Modifier,
    number: String,
) {
    // The caller's modifier comes first, so any padding or offset it carries applies outside the
    // 40dp circle rather than shrinking it.
    Box(
        modifier = modifier
            .size(CodeNumberText.NumberBoxSize)
            .background(ThemeAccessors.currentColors().background.main, CircleShape)
    ) {
        Text(
            text = number,
            modifier = Modifier.align(Alignment.Center),
            style = ThemeAccessors.currentTypography().headerMBold,
            color = ThemeAccessors.currentColors().content.primary,
            textAlign = TextAlign.Center
        )
    }
}
