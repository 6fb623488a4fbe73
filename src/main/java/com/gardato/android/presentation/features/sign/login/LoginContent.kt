package com.gardato.android.presentation.features.sign.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.login2.LoginEvent
import app.login2.RecoverPassword
import com.gardato.android.R
import app.ui.form.FormScreen
import app.ui.form.PasswordField
import app.ui.form.SubmitButton
import kotlinx.coroutines.launch

/**
 * The sign flow's login: the checked phone and the password. onLoggedIn runs once the login has
 * gone through and the tokens are stored; onRecoverPassword, with the phone, when the user forgot
 * the password.
 */
@Composable
internal fun LoginContent(viewModel: LoginViewModel, onRecoverPassword: (String) -> Unit, onLoggedIn: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val genericError = stringResource(R.string.shared_error_try_again)
    val currentOnLoggedIn by rememberUpdatedState(onLoggedIn)
    val currentOnRecoverPassword by rememberUpdatedState(onRecoverPassword)

    // Events are collected for as long as the content is shown; an error without the server's
    // message shows the generic one.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                LoginEvent.LoggedIn -> currentOnLoggedIn()
                is RecoverPassword -> currentOnRecoverPassword(event.phone)
                is LoginEvent.ShowError -> launch { snackbarHostState.showSnackbar(event.message ?: genericError) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagSignLoginScreen") {
        Text(text = stringResource(R.string.login), style = MaterialTheme.typography.headlineSmall)
        Text(
            text = state.phone,
            modifier = Modifier.testTag("TestTagSignLoginPhone"),
            style = MaterialTheme.typography.bodyLarge,
        )
        PasswordField(state.password.orEmpty(), viewModel::onPasswordChanged, "TestTagSignLoginPasswordField")
        // Enabled once a password is typed, and not while a login is running.
        SubmitButton(
            text = stringResource(R.string.login),
            enabled = !state.password.isNullOrEmpty(),
            loading = state.isLoading,
            testTag = "TestTagSignLoginButton",
            loadingTestTag = "TestTagSignLoginLoading",
            onClick = viewModel::onNextClicked,
        )
        TextButton(
            onClick = viewModel::onForgotPasswordClicked,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagLoginRecoveryPasswordButton"),
            enabled = !state.isLoading,
        ) {
            Text(text = stringResource(R.string.login_forgot_password))
        }
    }
}
