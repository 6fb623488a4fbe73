package com.gardato.android.presentation.features.home.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gardato.android.R
import java.util.Locale

/**
 * Asks the user to turn the app's notifications on: what they are for, a note, the button that
 * turns them on and the one that leaves them off.
 */
@Composable
internal fun RequestNotificationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Surface(shape = MaterialTheme.shapes.large) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.request_notifications_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.request_notifications_message),
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.request_notifications_note),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().testTag("RequestNotificationScreenActivate"),
            ) {
                Text(stringResource(R.string.request_notifications_activate))
            }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().testTag("RequestNotificationScreenDismiss"),
            ) {
                Text(stringResource(R.string.request_notifications_dismiss).uppercase(Locale.ROOT))
            }
        }
    }
}
