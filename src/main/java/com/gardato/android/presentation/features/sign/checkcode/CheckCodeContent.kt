package com.gardato.android.presentation.features.sign.checkcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.signup.SendStatusKind
import app.signup.ValidatedState
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import kotlinx.coroutines.launch

/**
 * The sign flow's code step: the code sent by SMS to the phone, and the button that checks it.
 * onVerified runs with the signup data, phone and code included, once the code is checked.
 */
@Composable
internal fun CheckCodeContent(viewModel: CheckCodeViewModel, onVerified: (SignupUiModel) -> Unit) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val sendError = stringResource(R.string.shared_error_try_again)
    val currentOnVerified by rememberUpdatedState(onVerified)

    // A wrong code shows under the field, from the state; a code that couldn't be sent shows the
    // generic error.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ValidatedState -> currentOnVerified(event.data)
                SendStatusKind.SEND_ERROR -> launch { snackbarHostState.showSnackbar(sendError) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagCheckCodeScreen") {
        Text(text = stringResource(R.string.sign_check_code_title), style = MaterialTheme.typography.headlineSmall)
        Text(
            text = state.phoneNumber,
            modifier = Modifier.testTag("TestTagCheckCodePhone"),
            style = MaterialTheme.typography.bodyLarge,
        )
        OutlinedTextField(
            value = state.code,
            onValueChange = viewModel::onCodeChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagCheckCodeField"),
            label = { Text(text = stringResource(R.string.sign_code)) },
            isError = state.errorState,
            supportingText = if (state.errorState) {
                { Text(text = stringResource(R.string.code_doesnt_match)) }
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { viewModel.verifyCode() }),
            singleLine = true,
        )
        // Enabled once the whole code is typed, and not while a code is sent or checked.
        SubmitButton(
            text = stringResource(R.string.sign_next),
            enabled = state.code.length == CheckCodeViewModel.CODE_LENGTH,
            loading = state.loading,
            testTag = "TestTagCheckCodeNextButton",
            loadingTestTag = "TestTagCheckCodeLoading",
            onClick = viewModel::verifyCode,
        )
        TextButton(
            onClick = viewModel::requestCode,
            modifier = Modifier.testTag("TestTagCheckCodeResendButton"),
            enabled = !state.loading,
        ) {
            Text(text = stringResource(R.string.sign_resend_code))
        }
    }
}
