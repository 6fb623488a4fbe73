package com.gardato.android.app.compose.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.autofix.AutoFixAction
import app.autofix.EventValue
import app.buttons.ConfirmOpenBoxCollectLambda
import com.gardato.android.R
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import tracking.CollectionOutcome

/** The box of a return, as its routes name it: the return, the box, the box's code and its lock. */
internal class ReturnBoxArgs(val returnId: String, val boxId: String, val boxCode: String, val lockId: String) {
    /** The path of these arguments after a route's name. */
    fun path(): String = "$returnId/$boxId/$boxCode/$lockId"

    companion object {
        /** The arguments of the route of [entry]. */
        fun of(entry: NavBackStackEntry): ReturnBoxArgs {
            val args = requireNotNull(entry.arguments)
            return ReturnBoxArgs(
                requireNotNull(args.getString("return_id")),
                requireNotNull(args.getString("box_id")),
                requireNotNull(args.getString("box_code")),
                requireNotNull(args.getString("lock_id")),
            )
        }
    }
}

/**
 * What happened at the box: the keypad didn't take the code or the door has to be opened again
 * (customer care helps), the drop-off is not wanted (asked whether the box opened, then
 * cancelled), or another incident (its survey opened). Closing it goes back.
 */
@Composable
internal fun ReturnAutoFixScreen(
    viewModel: AutoFixViewModel,
    onCustomerCare: () -> Unit,
    onCancel: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is AutoFixAction -> onBack()
                is EventValue -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.value)))
            }
        }
    }
    val pick = { outcome: CollectionOutcome ->
        viewModel.onOption(outcome)
        when (outcome) {
            CollectionOutcome.OPEN_CODE_FAILED, CollectionOutcome.OPEN_DOOR_AGAIN -> onCustomerCare()
            CollectionOutcome.CANCEL_DELIVERY -> onCancel()
            CollectionOutcome.OTHER_INCIDENT ->
                viewModel.reportOtherIncident(context.getString(R.string.return_autofix_other_incident_url))
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagReturnAutoFix"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.autofix_title), style = MaterialTheme.typography.titleLarge)
        OutlinedButton(onClick = { pick(CollectionOutcome.OPEN_CODE_FAILED) }) {
            Text(text = stringResource(R.string.autofix_code_failed))
        }
        OutlinedButton(onClick = { pick(CollectionOutcome.OPEN_DOOR_AGAIN) }) {
            Text(text = stringResource(R.string.return_autofix_open_again))
        }
        OutlinedButton(onClick = { pick(CollectionOutcome.CANCEL_DELIVERY) }) {
            Text(text = stringResource(R.string.return_autofix_cancel))
        }
        OutlinedButton(onClick = { pick(CollectionOutcome.OTHER_INCIDENT) }) {
            Text(text = stringResource(R.string.return_autofix_other))
        }
        TextButton(onClick = { viewModel.close() }) {
            Text(text = stringResource(R.string.return_lockers_close))
        }
    }
}

/**
 * Whether the box opened, asked before the drop-off is cancelled: the answer goes with the
 * cancelling (an opened box is named to the server). Closing it goes back.
 */
@Composable
internal fun ReturnConfirmOpenBoxScreen(viewModel: ConfirmOpenBoxViewModel, onAnswer: (opened: Boolean) -> Unit, onBack: () -> Unit) {
    LaunchedEffect(viewModel) {
        ConfirmOpenBoxCollectLambda(viewModel, onBack)(this)
    }
    val answer = { opened: Boolean ->
        viewModel.onAnswer(opened)
        onAnswer(opened)
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagReturnConfirmOpenBox"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.return_confirm_open_question), style = MaterialTheme.typography.titleLarge)
        Button(onClick = { answer(true) }) {
            Text(text = stringResource(R.string.return_confirm_open_yes))
        }
        OutlinedButton(onClick = { answer(false) }) {
            Text(text = stringResource(R.string.return_confirm_open_no))
        }
        TextButton(onClick = { viewModel.close() }) {
            Text(text = stringResource(R.string.return_lockers_close))
        }
    }
}

/** Customer care, which opens the box for the user: its phone is dialled. */
@Composable
internal fun ReturnCustomerCareScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagReturnCustomerCare"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.return_customer_care_title), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(R.string.return_customer_care_message))
        Button(onClick = {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.return_customer_care_phone))))
        }) {
            Text(text = stringResource(R.string.return_customer_care_call))
        }
        OutlinedButton(onClick = onBack) {
            Text(text = stringResource(R.string.keypad_back))
        }
    }
}

/** A view model of the return's lock routes, built by the app's factory from the route's arguments. */
@Composable
internal inline fun <reified VM : ViewModel> returnRouteViewModel(fragment: LockFragment, entry: NavBackStackEntry): VM =
    viewModel(
        viewModelStoreOwner = entry,
        factory = DefaultViewModelFactories.getFragmentFactory(fragment, entry.defaultViewModelProviderFactory),
    )
