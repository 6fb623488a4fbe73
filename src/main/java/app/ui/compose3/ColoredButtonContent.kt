/*
 * Holds four RowScope button-label slots, each rendering one string resource as Text and picked by
 * the caller to match the button's role.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object ColoredButtonContent {
    val PrimaryVariant: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.buttonTextContinue), style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * This is the only variant that passes no style, so its Text falls back to the ambient
     * LocalTextStyle rather than bodyMedium.
     */
    val SecondaryVariant: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.buttonTextCancel))
    }

    val TertiaryVariant: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.buttonDidNotPickUp), style = MaterialTheme.typography.bodyMedium)
    }

    val DangerVariant: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.buttonCallEmergency), style = MaterialTheme.typography.bodyMedium)
    }
}
