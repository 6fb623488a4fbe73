package app.compat2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.base.Failure
import app.base.HandDelivery
import app.base.MovingAnotherAddress
import app.base.RegisteredByMistake
import app.state2.DeletionReason
import app.state2.Empty
import app.state2.Finished
import app.state2.Holding
import app.state2.Started
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import app.ui.support.navigateToSplash
import com.gardato.android.R
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel

/**
 * The account's deletion: the user chooses why, confirms, and the account is removed. Once it is,
 * the user is signed out and the splash routes anew; a failed removal shows an error and keeps
 * the account.
 */
@Composable
fun DeleteAccountScreen(viewModel: DeleteAccountViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var deleting by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val view = LocalView.current

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is Started -> deleting = true
                is Finished -> view.findFragment<Fragment>().navigateToSplash()
                is Failure -> {
                    deleting = false
                    snackbarHostState.showSnackbar(context.getString(R.string.error_generic))
                }
            }
        }
    }

    val selected = (state as? Holding)?.reason ?: viewModel.pendingAction
    FormScreen(snackbarHostState, "TestTagDeleteAccountScreen") {
        Text(text = stringResource(R.string.delete_account_title), style = MaterialTheme.typography.headlineSmall)
        if (state is Empty) {
            // The confirmation: the account goes only once it is confirmed here.
            Text(text = stringResource(R.string.delete_account_confirm_message), style = MaterialTheme.typography.bodyLarge)
            SubmitButton(
                text = stringResource(R.string.delete_account),
                enabled = true,
                loading = deleting,
                testTag = "TestTagDeleteAccountConfirmButton",
                loadingTestTag = "TestTagDeleteAccountLoading",
            ) {
                viewModel.deleteAccount()
            }
            if (!deleting) {
                TextButton(onClick = { viewModel.cancelConfirmation() }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        } else {
            Text(text = stringResource(R.string.delete_account_reason), style = MaterialTheme.typography.bodyLarge)
            ReasonOption(HandDelivery, stringResource(R.string.delete_account_reason_hand_delivery), selected, viewModel)
            ReasonOption(MovingAnotherAddress, stringResource(R.string.delete_account_reason_moving), selected, viewModel)
            ReasonOption(RegisteredByMistake, stringResource(R.string.delete_account_reason_mistake), selected, viewModel)
            SubmitButton(
                text = stringResource(R.string.delete_account),
                enabled = selected != null,
                loading = false,
                testTag = "TestTagDeleteAccountButton",
                loadingTestTag = "TestTagDeleteAccountReasonsLoading",
            ) {
                viewModel.confirm()
            }
        }
    }
}

/** One reason to choose, marked when it is the chosen one. */
@Composable
private fun ReasonOption(reason: DeletionReason, label: String, selected: DeletionReason?, viewModel: DeleteAccountViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = reason == selected, onClick = { viewModel.selectReason(reason) })
            .testTag("TestTagDeleteAccountReason"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = reason == selected, onClick = null)
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
    }
}
