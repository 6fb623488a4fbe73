package com.gardato.android.presentation.features.sign.checkphone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.navigation.NavigationTarget
import app.phoneauth.UiEvent
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.android.R
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import kotlinx.coroutines.launch

/**
 * The sign flow's first step: the country and the phone, and the button that checks the phone.
 * onSelectCountry opens the country selection, which hands the picked country to its callback.
 * onNavigate runs with the phone, in international format, once the check tells where to go on.
 */
@Composable
internal fun CheckPhoneContent(
    viewModel: CheckPhoneViewModel,
    onSelectCountry: ((CountryUiModel) -> Unit) -> Unit,
    onNavigate: (NavigationTarget, String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val genericError = stringResource(R.string.shared_error_try_again)
    val currentOnNavigate by rememberUpdatedState(onNavigate)

    // Events are collected for as long as the content is shown; an error without the server's
    // message shows the generic one.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is UiEvent.Navigate -> currentOnNavigate(event.target, event.phone)
                is UiEvent.ShowError -> launch { snackbarHostState.showSnackbar(event.message ?: genericError) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagCheckPhoneScreen") {
        // The title gives way to the form while the phone is typed.
        if (!state.isFullscreen) {
            Text(
                text = stringResource(R.string.sign_check_phone_title),
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(
                onClick = { onSelectCountry(viewModel::selectCountry) },
                modifier = Modifier.testTag("TestTagCheckPhoneCountry"),
                enabled = state.countries.isNotEmpty(),
            ) {
                Text(text = state.country?.prefix.orEmpty())
            }
            OutlinedTextField(
                value = state.phone.orEmpty(),
                onValueChange = viewModel::onPhoneChanged,
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { viewModel.onPhoneFocusChanged(it.isFocused) }
                    .testTag("TestTagCheckPhoneField"),
                label = { Text(text = stringResource(R.string.phone)) },
                isError = state.errorPhone != null,
                supportingText = state.errorPhone?.let { error -> { Text(text = stringResource(error)) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
        }
        // Enabled once a phone is typed, and not while a check is running.
        SubmitButton(
            text = stringResource(R.string.sign_next),
            enabled = !state.phone.isNullOrBlank(),
            loading = state.loadingNext,
            testTag = "TestTagCheckPhoneNextButton",
            loadingTestTag = "TestTagCheckPhoneLoading",
            onClick = viewModel::onNextClicked,
        )
    }
}
