package com.gardato.android.presentation.features.account.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.Navigation
import app.account.models.ChangeEmailAction
import app.account.models.ChangeNameAction
import app.account.models.UpdateErrorAction
import app.account.models.UpdateSuccessAction
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R
import com.gardato.android.presentation.features.account.models.UserInfoField
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel.Companion.handleAction
import kotlinx.coroutines.launch

/**
 * The change of the user's name (name and surname) or email, as the field it was opened for.
 * Once the server has it, the screen leaves and the user's info gets the changed field under
 * RESULT_UPDATED_FIELD; a refusal shows the server's message, or the screen's own.
 */
@Composable
fun UpdateUserInfoScreen(viewModel: UpdateUserInfoViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    var name by rememberSaveable { mutableStateOf("") }
    var surname by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val view = LocalView.current

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is UpdateSuccessAction -> {
                    val navController = Navigation.findNavController(view)
                    navController.previousBackStackEntry?.savedStateHandle?.set("RESULT_UPDATED_FIELD", event.type)
                    navController.popBackStack()
                }
                // Shown beside the collection, so that the next event isn't held while it shows.
                is UpdateErrorAction ->
                    launch { snackbarHostState.showSnackbar(event.message ?: context.getString(R.string.error_generic)) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagUpdateUserInfoScreen") {
        when (state.type) {
            UserInfoField.NAME -> {
                Text(text = stringResource(R.string.user_info_name), style = MaterialTheme.typography.headlineSmall)
                UpdateField(name, { name = it }, stringResource(R.string.sign_name), KeyboardType.Text, "TestTagUpdateUserInfoName")
                UpdateField(surname, { surname = it }, stringResource(R.string.sign_surname), KeyboardType.Text, "TestTagUpdateUserInfoSurname")
            }
            UserInfoField.EMAIL -> {
                Text(text = stringResource(R.string.user_info_email), style = MaterialTheme.typography.headlineSmall)
                UpdateField(email, { email = it }, stringResource(R.string.sign_email), KeyboardType.Email, "TestTagUpdateUserInfoEmail")
            }
        }
        val complete = when (state.type) {
            UserInfoField.NAME -> name.isNotBlank() && surname.isNotBlank()
            UserInfoField.EMAIL -> email.isNotBlank()
        }
        SubmitButton(
            text = stringResource(R.string.update_user_info_save),
            enabled = complete,
            loading = state.isLoading,
            testTag = "TestTagUpdateUserInfoButton",
            loadingTestTag = "TestTagUpdateUserInfoLoading",
        ) {
            when (state.type) {
                UserInfoField.NAME -> viewModel.handleAction(ChangeNameAction(name, surname))
                UserInfoField.EMAIL -> viewModel.handleAction(ChangeEmailAction(email))
            }
        }
    }
}

/** One field of the change, on one line. */
@Composable
private fun UpdateField(value: String, onValueChange: (String) -> Unit, label: String, keyboardType: KeyboardType, testTag: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        label = { Text(text = label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}
