/*
 * Holds composable button content chosen by an integer variant: variant 0 draws nothing, and any
 * other variant draws one text label in the outlined-button text color.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import design.colors.AppColors

class ButtonContentLambda(private val variant: Int) {
    companion object {
        val EMPTY = ButtonContentLambda(0)
        val OUTLINED_BUTTON = ButtonContentLambda(1)
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Only 0 is special-cased, so every other variant, not just 1, renders the label.
        when (variant) {
            0 -> {}
            else -> {
                Text(
                    text = stringResource(2132018052),
                    color = AppColors.outlinedButtonText,
                    style = MaterialTheme.typography.k
                )
            }
        }
    }
}
