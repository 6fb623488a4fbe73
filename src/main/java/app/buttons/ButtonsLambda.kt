package app.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.factory2.ThemeDefaults

/**
 * Both button contents are single shared lambdas, so every use gets the same instance.
 */
object ButtonsLambda {
    val coloredButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(app.R.string.common_cancel))
    }

    /**
     * The accept label uses the theme's secondary colour, unlike the plain cancel label.
     */
    val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(app.R.string.common_accept),
            color = ThemeDefaults.secondaryColor,
            fontWeight = FontWeight.O,
            style = MaterialTheme.typography.k,
        )
    }
}
