/*
 * Passes a fixed string resource, AppColors.buttonText and the style read from R2_2.b.current to
 * P2_2.b, as an invoke extension on RowScope.
 */
package app.ui.button

import S.P2_2
import S.R2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.colors.AppColors

internal object OutlinedButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        P2_2.b(
            text = stringResource(2132017656),
            color = AppColors.buttonText,
            style = R2_2.b.current.k,
        )
    }
}
