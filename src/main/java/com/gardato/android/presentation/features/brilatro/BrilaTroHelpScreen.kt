package com.gardato.android.presentation.features.brilatro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardato.android.R

/**
 * The help of a user who sees no parcels: the phone their parcels are linked to, and what they can
 * do (refresh their collections, log out to sign in with another phone, update the app, write to
 * support). The loading indicator draws over the sections while a call runs.
 */
@Composable
fun BrilaTroHelpScreen(
    phoneNumber: String,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    onStore: () -> Unit,
    onSupport: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .testTag("BrilaTroHelpScreenTestTag"),
            ) {
                Text(
                    text = stringResource(R.string.no_parcels_help_title),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.fillMaxWidth(),
                )
                HelpSection(
                    stringResource(R.string.no_parcels_help_phone_title, phoneNumber),
                    stringResource(R.string.no_parcels_help_phone_description),
                    tag = "BrilaTroHelpRememberPhoneTestTag",
                )
                HelpSection(
                    stringResource(R.string.no_parcels_help_not_sent_title),
                    stringResource(R.string.no_parcels_help_not_sent_description),
                )
                HelpSection(
                    stringResource(R.string.no_parcels_help_refresh_title),
                    stringResource(R.string.no_parcels_help_refresh_description),
                ) { HelpLink(R.string.no_parcels_help_refresh, "BrilaTroHelpRefreshTestTag", onRefresh) }
                HelpSection(
                    stringResource(R.string.no_parcels_help_logout_title),
                    stringResource(R.string.no_parcels_help_logout_description),
                ) { HelpLink(R.string.no_parcels_help_logout, "BrilaTroHelpLogoutTestTag", onLogout) }
                HelpSection(stringResource(R.string.no_parcels_help_update_title), null) {
                    HelpLink(R.string.no_parcels_help_store, "BrilaTroHelpStoreTestTag", onStore)
                }
                HelpSection(
                    stringResource(R.string.no_parcels_help_still_title),
                    stringResource(R.string.no_parcels_help_still_description),
                )
                // The last section has no divider under it.
                HelpSection(stringResource(R.string.no_parcels_help_support_title), null, divider = false) {
                    HelpLink(R.string.no_parcels_help_support, "BrilaTroHelpSupportTestTag", onSupport)
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).testTag("BrilaTroHelpLoadingTestTag"),
                )
            }
        }
    }
}

/** A section of the help: its title, its text when it has one, its action and a divider. */
@Composable
private fun HelpSection(
    title: String,
    subtitle: String?,
    divider: Boolean = true,
    tag: String? = null,
    action: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .then(if (tag != null) Modifier.testTag(tag) else Modifier),
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) {
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        action?.invoke()
    }
    if (divider) {
        HorizontalDivider()
    }
}

/** An action of a section: its label in capitals, as a link. */
@Composable
private fun HelpLink(label: Int, tag: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag(tag)) {
        Text(text = stringResource(label).uppercase())
    }
}
