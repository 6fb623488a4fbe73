package com.gardato.android.presentation.features.sign.password

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.sign.password.model.LoginFailed
import app.sign.password.model.SignedIn
import app.ui.form.FormScreen
import app.ui.form.PasswordField
import app.ui.form.SubmitButton
import com.gardato.android.R
import kotlinx.coroutines.launch

/**
 * The sign flow's password step: the new account's password, or the new password of the phone
 * that proved its code. onSignedIn runs once the user is signed in with it, the tokens stored;
 * onLoginFailed once the account is created but signing in with it failed.
 */
@Composable
internal fun PasswordContent(viewModel: PasswordViewModel, onSignedIn: () -> Unit, onLoginFailed: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val currentOnSignedIn by rememberUpdatedState(onSignedIn)
    val currentOnLoginFailed by rememberUpdatedState(onLoginFailed)

    // Errors and the step's outcome are collected for as long as the content is shown.
    LaunchedEffect(viewModel) {
        launch {
            viewModel.eventFlow.collect { error -> snackbarHostState.showSnackbar(context.getString(error.message)) }
        }
        viewModel.navigationFlow.collect { navigation ->
            when (navigation) {
                SignedIn -> currentOnSignedIn()
                LoginFailed -> currentOnLoginFailed()
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagSignPasswordScreen") {
        Text(text = stringResource(R.string.sign_password_title), style = MaterialTheme.typography.headlineSmall)
        PasswordField(state.password.orEmpty(), viewModel::onPasswordChanged, "TestTagSignPasswordField")
        Text(text = stringResource(R.string.sign_password_rules), style = MaterialTheme.typography.bodyMedium)
        // Enabled once a password is typed, and not while the request runs.
        SubmitButton(
            text = stringResource(R.string.sign_next),
            enabled = !state.password.isNullOrEmpty(),
            loading = state.isLoading,
            testTag = "TestTagSignPasswordButton",
            loadingTestTag = "TestTagSignPasswordLoading",
            onClick = viewModel::onNextClicked,
        )
    }
}
