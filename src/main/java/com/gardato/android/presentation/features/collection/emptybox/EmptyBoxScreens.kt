package com.gardato.android.presentation.features.collection.emptybox

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.emptybox.EmptyBoxNoParcelFragmentArgs
import app.ui.form.FormScreen
import app.ui.form.SubmitButton
import com.gardato.android.R

/**
 * The box opened for the collection was empty: the screen shows the collection and asks whether
 * the user got the parcel anyway. An incident is opened for the empty box as the screen opens;
 * until it is, "not received" can't be told. Told, the no-parcel screen follows; got it, the
 * screen closes. A failure shows an error message.
 */
@Composable
fun ScreenContent(viewModel: EmptyBoxInfoViewModel) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val view = LocalView.current

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                UiEvent.NotReceivedReported -> view.findFragment<EmptyBoxInfoFragment>().run {
                    // The no-parcel screen gets the collection that this one was opened for.
                    findNavController().navigate(R.id.action_emptyBoxInfoFragment_to_emptyBoxNoParcelFragment, requireArguments())
                }
                UiEvent.LoadFailed -> snackbarHostState.showSnackbar(context.getString(R.string.app_error_general))
            }
        }
    }

    FormScreen(snackbarHostState, "EmptyBoxInfoScreenTestTag") {
        Text(text = stringResource(R.string.empty_box_title), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.empty_box_transaction, state.transactionId))
        state.carrierName?.let { Text(text = stringResource(R.string.collection_detail_carrier, it)) }
        state.trackingId?.let { Text(text = stringResource(R.string.collection_detail_tracking, it)) }
        state.dateDelivered?.let { Text(text = stringResource(R.string.collection_detail_delivered, it)) }
        SubmitButton(
            text = stringResource(R.string.empty_box_not_received),
            enabled = state.incidentAction != null,
            loading = state.isFullLoading,
            testTag = "TestTagEmptyBoxNotReceived",
            loadingTestTag = "TestTagEmptyBoxLoading",
        ) {
            viewModel.reportNotReceived()
        }
        OutlinedButton(
            onClick = { view.findFragment<Fragment>().findNavController().popBackStack() },
            modifier = Modifier.testTag("TestTagEmptyBoxReceived"),
        ) {
            Text(text = stringResource(R.string.empty_box_received))
        }
    }
}

/** The parcel was not in the box and the incident says so: the user is told what comes next. */
@Composable
fun ActionButtons(args: EmptyBoxNoParcelFragmentArgs) {
    val view = LocalView.current
    FormScreen(remember { SnackbarHostState() }, "EmptyBoxNoParcelScreenTestTag") {
        Text(text = stringResource(R.string.empty_box_no_parcel_title), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.empty_box_no_parcel_message, args.collection.id.toString()))
        Button(
            onClick = { view.findFragment<Fragment>().findNavController().popBackStack() },
            modifier = Modifier.testTag("TestTagEmptyBoxNoParcelClose"),
        ) {
            Text(text = stringResource(R.string.empty_box_no_parcel_close))
        }
    }
}
