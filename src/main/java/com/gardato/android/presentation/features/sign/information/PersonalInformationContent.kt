package com.gardato.android.presentation.features.sign.information

import account.setup.state.FieldValidationError
import account.setup.state.NavigateNext
import account.setup.state.PersonalInformationEvent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import kotlinx.coroutines.launch

/**
 * The sign-up's personal information: name, surname, email and the legal consents, with the
 * location picked if there is one. Given onPickLocation, a button opens the location selection to
 * pick one. onNext runs with the account info filled in once the information is checked.
 */
@Composable
internal fun PersonalInformationContent(
    viewModel: PersonalInformationViewModel,
    onPickLocation: (() -> Unit)? = null,
    onNext: (SetupAccountInfoModel) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val genericError = stringResource(R.string.shared_error_try_again)
    val currentOnNext by rememberUpdatedState(onNext)

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is NavigateNext -> currentOnNext(event.data)
                is PersonalInformationEvent.ShowError -> launch { snackbarHostState.showSnackbar(event.message ?: genericError) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagPersonalInformationScreen") {
        Text(text = stringResource(R.string.sign_information_title), style = MaterialTheme.typography.headlineSmall)
        if (state.address.isNotEmpty()) {
            Text(
                text = state.address,
                modifier = Modifier.testTag("TestTagPersonalInformationAddress"),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        onPickLocation?.let { pickLocation ->
            OutlinedButton(
                onClick = pickLocation,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TestTagPersonalInformationLocation"),
            ) {
                // The location's label, as the user's info names it.
                Text(text = stringResource(2132017203))
            }
        }
        InformationField(
            value = state.name,
            onValueChange = viewModel::onNameChanged,
            label = stringResource(R.string.sign_name),
            error = if (state.nameError) stringResource(R.string.sign_error_required) else null,
            testTag = "TestTagPersonalInformationName",
        )
        InformationField(
            value = state.surname,
            onValueChange = viewModel::onSurnameChanged,
            label = stringResource(R.string.sign_surname),
            error = if (state.surnameError) stringResource(R.string.sign_error_required) else null,
            testTag = "TestTagPersonalInformationSurname",
        )
        InformationField(
            value = state.email,
            onValueChange = viewModel::onEmailChanged,
            label = stringResource(R.string.sign_email),
            error = when (state.emailError) {
                FieldValidationError.None -> null
                FieldValidationError.WrongFormat -> stringResource(R.string.sign_error_invalid_email)
                FieldValidationError.AlreadyInUse -> stringResource(R.string.sign_error_email_in_use)
            },
            testTag = "TestTagPersonalInformationEmail",
            keyboardType = KeyboardType.Email,
        )
        state.emailSuggestions.forEach { suggestion ->
            TextButton(
                onClick = { viewModel.onSuggestionPicked(suggestion) },
                modifier = Modifier.testTag("TestTagPersonalInformationSuggestion"),
            ) {
                Text(text = suggestion)
            }
        }
        ConsentRow(
            checked = state.termsAndConditions,
            onCheckedChange = viewModel::onTermsAndConditionsChanged,
            text = stringResource(R.string.sign_accept_terms),
            testTag = "TestTagPersonalInformationTerms",
        )
        ConsentRow(
            checked = state.acceptsCommunications,
            onCheckedChange = viewModel::onCommunicationsChanged,
            text = stringResource(R.string.sign_accept_communications),
            testTag = "TestTagPersonalInformationCommunications",
        )
        ConsentRow(
            checked = state.acceptsThirdPartyCommunications,
            onCheckedChange = viewModel::onThirdPartyCommunicationsChanged,
            text = stringResource(R.string.sign_accept_third_party_communications),
            testTag = "TestTagPersonalInformationThirdPartyCommunications",
        )
        // Enabled once every field is typed and the terms are accepted, and not while checking.
        SubmitButton(
            text = stringResource(R.string.sign_next),
            enabled = state.name.isNotBlank() && state.surname.isNotBlank() && state.email.isNotBlank() &&
                state.termsAndConditions,
            loading = state.loading,
            testTag = "TestTagPersonalInformationNextButton",
            loadingTestTag = "TestTagPersonalInformationLoading",
            onClick = viewModel::onContinueClicked,
        )
    }
}

/** A field of the form, with its error under it when it has one. */
@Composable
private fun InformationField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String?,
    testTag: String,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag),
        label = { Text(text = label) },
        isError = error != null,
        supportingText = error?.let { { Text(text = it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/** A consent the user gives by checking its box, or by tapping its text. */
@Composable
private fun ConsentRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, text: String, testTag: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
