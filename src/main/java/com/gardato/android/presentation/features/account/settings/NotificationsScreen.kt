package com.gardato.android.presentation.features.account.settings

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.form.FormScreen
import com.gardato.android.R

/**
 * The notification settings: whether the phone lets the app notify, which opens the phone's
 * settings to change it and is read again each time the screen resumes, and the communications
 * the user accepts, each of which is saved on the server as it is switched. A failed change shows
 * an error.
 */
@Composable
fun NotificationsScreen(fragment: NotificationsFragment) {
    val viewModel: NotificationsViewModel by fragment.viewModels()
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = fragment.requireContext()
    val lifecycleOwner = fragment.viewLifecycleOwner

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadSettings(NotificationManagerCompat.from(context).areNotificationsEnabled())
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                NotificationsEvent.ShowError -> snackbarHostState.showSnackbar(context.getString(R.string.error_generic))
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagNotificationsScreen") {
        Text(text = stringResource(R.string.notification_settings), style = MaterialTheme.typography.headlineSmall)
        SettingRow(stringResource(R.string.notification_settings_push), state.pushEnabled, true, "TestTagNotificationsPush") {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName),
            )
        }
        SettingRow(stringResource(R.string.notification_settings_email), state.emailCommunications, !state.isLoading, "TestTagNotificationsEmail") {
            viewModel.updateCommunications(!state.emailCommunications, null, null)
        }
        SettingRow(stringResource(R.string.notification_settings_gardato), state.gardatoCommunications, !state.isLoading, "TestTagNotificationsGardato") {
            viewModel.updateCommunications(null, !state.gardatoCommunications, null)
        }
        SettingRow(stringResource(R.string.notification_settings_third_party), state.thirdPartyCommunications, !state.isLoading, "TestTagNotificationsThirdParty") {
            viewModel.updateCommunications(null, null, !state.thirdPartyCommunications)
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/** One setting: its label and its switch; a tap on either calls [onToggle]. */
@Composable
private fun SettingRow(label: String, checked: Boolean, enabled: Boolean, testTag: String, onToggle: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = { onToggle() })
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
