/*
 * Renders the accept label as white body-medium text. As a RowScope extension, it can only be
 * called inside a row, such as a button's content.
 */
package app.checkphone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.gardato.android.R

@Composable
fun RowScope.ColoredButtonText() {
    Text(
        stringResource(R.string.accept),
        style = MaterialTheme.typography.bodyMedium,
        color = Color.White
    )
}
