package com.gardato.auth.presentation.features.login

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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.login.LoginSubmitAction
import app.ui.login.PasswordUpdated
import app.ui.login.PhoneUpdated
import com.gardato.android.R
import app.ui.form.FormScreen
import app.ui.form.PasswordField
import app.ui.form.SubmitButton
import kotlinx.coroutines.launch

/**
 * The login form: phone, password and the login button. The view model comes from the screen's
 * owner; onLoggedIn runs once the login has gone through and the tokens are stored.
 */
@Composable
fun LoginContent(onLoggedIn: () -> Unit) {
    val viewModel: LoginViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val genericError = stringResource(R.string.shared_error_try_again)
    val currentOnLoggedIn by rememberUpdatedState(onLoggedIn)

    // Effects are collected for as long as the content is shown; an error without the server's
    // message shows the generic one.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                LoginEffect.LoggedIn -> currentOnLoggedIn()
                is LoginEffect.Error -> launch { snackbarHostState.showSnackbar(effect.message ?: genericError) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagLoginScreen") {
        Text(text = stringResource(R.string.login), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = state.phone,
            onValueChange = { viewModel.onAction(PhoneUpdated(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagLoginPhoneField"),
            label = { Text(text = stringResource(R.string.phone)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        PasswordField(state.password, { viewModel.onAction(PasswordUpdated(it)) }, "TestTagLoginPasswordField")
        // Enabled only with both fields filled in, and not while a login is running.
        SubmitButton(
            text = stringResource(R.string.login),
            enabled = state.phone.isNotBlank() && state.password.isNotBlank(),
            loading = state.isLoading,
            testTag = "TestTagLoginButton",
            loadingTestTag = "TestTagLoginLoading",
        ) { viewModel.onAction(LoginSubmitAction) }
    }
}
