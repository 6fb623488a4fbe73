package com.gardato.android.presentation.features.password.change

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.Navigation
import app.ui.form.FormScreen
import app.ui.form.PasswordField
import app.ui.form.SubmitButton
import changepassword.ChangePasswordEvent
import com.gardato.android.R

/**
 * The last step of the password change: the new password and the button that sets it. Once it is
 * set, the whole change-password flow leaves and the screen that opened it gets RESULT_SUCCESS
 * under RESULT_SET_PASSWORD.
 */
@Composable
internal fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    onDismissKeyboard: () -> Unit,
    onTrackEvent: (String) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    var password by rememberSaveable { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val view = LocalView.current
    val currentOnTrackEvent by rememberUpdatedState(onTrackEvent)

    // Events are collected for as long as the screen is shown; an error without the server's
    // message shows the screen's own.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                ChangePasswordEvent.PasswordChanged -> {
                    currentOnTrackEvent("change_password_success")
                    val navController = Navigation.findNavController(view)
                    navController.popBackStack(R.id.setPasswordNavGraph, true)
                    navController.currentBackStackEntry?.savedStateHandle?.set("RESULT_SET_PASSWORD", "RESULT_SUCCESS")
                }
                is ChangePasswordEvent.ShowError ->
                    snackbarHostState.showSnackbar(event.message ?: context.getString(event.messageRes))
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagChangePasswordScreen") {
        Text(text = stringResource(R.string.change_password), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.code_correct_choose_new_pass), style = MaterialTheme.typography.bodyLarge)
        PasswordField(password, { password = it }, "TestTagChangePasswordField")
        // Enabled once a password is typed, and not while it is being set.
        SubmitButton(
            text = stringResource(R.string.change_password),
            enabled = password.isNotEmpty(),
            loading = state.isLoading,
            testTag = "TestTagChangePasswordButton",
            loadingTestTag = "TestTagChangePasswordLoading",
        ) {
            onDismissKeyboard()
            onTrackEvent("change_password_clicked_save_button")
            viewModel.changePassword(password)
        }
    }
}
