package com.gardato.android.presentation.features.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.events.AccountEvent
import app.navigation.events.OnAbout
import app.navigation.events.OnHelp
import app.navigation.events.OnLogout
import app.navigation.events.OnNotifications
import app.navigation.events.OnUserInfo
import com.gardato.android.R

/**
 * The account: the signed-in user's name and the logout, which the fragment confirms. A spinner
 * shows while the user info loads or the logout runs.
 */
@Composable
fun AccountScreen(viewModel: AccountFragmentViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()

    Scaffold { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = state.userName.orEmpty(),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(16.dp).testTag("TestTagAccountUserName"),
                )
                HorizontalDivider()
                AccountEntry(R.string.account_user_info, "TestTagAccountUserInfo", OnUserInfo.instance, viewModel)
                AccountEntry(R.string.account_notifications, "TestTagAccountNotifications", OnNotifications.instance, viewModel)
                AccountEntry(R.string.account_help, "TestTagAccountHelp", OnHelp.instance, viewModel)
                AccountEntry(R.string.account_about, "TestTagAccountAbout", OnAbout.instance, viewModel)
                Text(
                    text = stringResource(R.string.account_logout),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.events.trySend(OnLogout.instance) }
                        .padding(16.dp)
                        .testTag("TestTagAccountLogout"),
                )
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** One of the account's entries: a tap tells the fragment [event], which opens its screen. */
@Composable
private fun AccountEntry(label: Int, testTag: String, event: AccountEvent, viewModel: AccountFragmentViewModel) {
    Text(
        text = stringResource(label),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.events.trySend(event) }
            .padding(16.dp)
            .testTag(testTag),
    )
    HorizontalDivider()
}
