package com.gardato.android.presentation.features.password.checkphone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R
import phonecheck.CheckPhoneEvent

/**
 * The phone check of the password change: the account's phone, with its country's prefix, and
 * the button that sends a code to it by SMS.
 */
@Composable
internal fun CountrySelectionScreen(viewModel: CheckPhoneViewModel) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Events are collected for as long as the screen is shown; an error without the server's
    // message shows the screen's own.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is CheckPhoneEvent.ShowError ->
                    snackbarHostState.showSnackbar(event.message ?: context.getString(event.messageRes))
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagPasswordCheckPhoneScreen") {
        Text(text = stringResource(R.string.change_password), style = MaterialTheme.typography.headlineSmall)
        Text(
            text = stringResource(R.string.which_registration_number_send_you_validation_code),
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = state.country?.prefix.orEmpty(),
                modifier = Modifier.testTag("TestTagPasswordCheckPhonePrefix"),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = state.phone.orEmpty(),
                modifier = Modifier.testTag("TestTagPasswordCheckPhoneNumber"),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Enabled once the phone is shown, and not while the code is being sent.
        SubmitButton(
            text = stringResource(R.string.receive_code),
            enabled = !state.phone.isNullOrEmpty(),
            loading = state.isLoading,
            testTag = "TestTagPasswordCheckPhoneButton",
            loadingTestTag = "TestTagPasswordCheckPhoneLoading",
            onClick = viewModel::checkPhone,
        )
    }
}
