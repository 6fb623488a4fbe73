package app.emptybox

import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.fragment.findNavController
import app.password.verifyphone.VerifyPhoneToCheckPhoneNumberAction
import app.password.verifyphone.VerifyPhoneToSetPasswordAction
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import app.ui.verification.RequestNewCode
import app.ui.verification.VerificationError
import app.ui.verification.Verified
import com.gardato.android.R
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import kotlin.contracts.ExperimentalContracts
import kotlinx.coroutines.launch

/**
 * The password change's code step: the code sent by SMS to the account's phone is typed and
 * checked. An accepted code leads to the new password; another code can be asked for.
 */
@OptIn(ExperimentalContracts::class)
@Composable
fun ScreenContent(fragment: VerifyPhoneFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Events are collected for as long as the content is shown; an error without the server's
    // message shows the screen's own.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is Verified -> fragment.findNavController().navigate(VerifyPhoneToSetPasswordAction(event.setupAccount))
                is RequestNewCode ->
                    fragment.findNavController().navigate(VerifyPhoneToCheckPhoneNumberAction(event.setupAccount))
                // Shown beside the collection, so that the next event isn't held while it shows.
                is VerificationError ->
                    launch { snackbarHostState.showSnackbar(event.message ?: context.getString(event.messageRes)) }
            }
        }
    }

    FormScreen(snackbarHostState, "TestTagVerifyPhoneScreen") {
        Text(text = stringResource(R.string.change_password), style = MaterialTheme.typography.headlineSmall)
        Text(
            text = stringResource(R.string.input_four_digit_code_send_to_x, state.phone),
            style = MaterialTheme.typography.bodyLarge,
        )
        OutlinedTextField(
            value = state.code,
            onValueChange = viewModel::onCodeChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagVerifyPhoneCodeField"),
            label = { Text(text = stringResource(R.string.verification_code)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        // Enabled once the whole code is typed, and not while it is being checked.
        SubmitButton(
            text = stringResource(R.string.continuee),
            enabled = state.isValidCode,
            loading = state.isLoading,
            testTag = "TestTagVerifyPhoneButton",
            loadingTestTag = "TestTagVerifyPhoneLoading",
            onClick = viewModel::checkCode,
        )
        TextButton(
            onClick = viewModel::requestNewCode,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TestTagVerifyPhoneNewCodeButton"),
            enabled = !state.isLoading,
        ) {
            Text(text = stringResource(R.string.receive_code))
        }
    }
}
