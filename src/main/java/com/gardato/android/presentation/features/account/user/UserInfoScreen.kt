package com.gardato.android.presentation.features.account.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardato.android.R
import userinfo.LocationSelected
import userinfo.ShowMessage
import userinfo.UserAction

/**
 * The user's info: the name, email, phone and preferred location, each of which opens its change
 * (the phone's, the password's), and the account's deletion. The info is loaded as the screen
 * shows, and again from the server once a location is chosen; messages show in the snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserInfoScreen(viewModel: UserInfoViewModel, onAction: (UserAction) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val currentOnAction by rememberUpdatedState(onAction)

    LaunchedEffect(viewModel) {
        viewModel.loadUserInfo(false)
        viewModel.events.collect { event ->
            when (event) {
                is ShowMessage -> snackbarHostState.showSnackbar(event.message)
                is LocationSelected -> viewModel.loadUserInfo(true)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.user_info_title)) },
                navigationIcon = {
                    IconButton(onClick = { currentOnAction(UserAction.GoBack) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            val user = state.user
            if (user != null) {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    UserInfoEntry(stringResource(R.string.user_info_name), user.name, "TestTagUserInfoName") {
                        currentOnAction(UserAction.GoToUpdateName)
                    }
                    UserInfoEntry(stringResource(R.string.user_info_email), user.email, "TestTagUserInfoEmail") {
                        currentOnAction(UserAction.GoToUpdateEmail)
                    }
                    UserInfoEntry(stringResource(R.string.phone), user.cellphone, "TestTagUserInfoPhone", null)
                    UserInfoEntry(stringResource(R.string.change_password), null, "TestTagUserInfoPassword") {
                        currentOnAction(UserAction.GoToUpdatePassword(user.cellphone))
                    }
                    UserInfoEntry(
                        stringResource(R.string.user_info_location),
                        user.formattedAddress,
                        "TestTagUserInfoLocation",
                    ) {
                        currentOnAction(UserAction.GoToUpdateLocation)
                    }
                    UserInfoEntry(stringResource(R.string.user_info_delete_account), null, "TestTagUserInfoDeleteAccount") {
                        currentOnAction(UserAction.GoToDeleteAccount)
                    }
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** One entry: its label and, when there is one, its value; without [onClick] it opens nothing. */
@Composable
private fun UserInfoEntry(label: String, value: String?, testTag: String, onClick: (() -> Unit)?) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(modifier = modifier.padding(16.dp).testTag(testTag)) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        if (value != null) {
            Text(text = value, style = MaterialTheme.typography.bodyMedium)
        }
    }
    HorizontalDivider()
}
