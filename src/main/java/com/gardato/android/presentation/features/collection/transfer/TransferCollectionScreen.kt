package com.gardato.android.presentation.features.collection.transfer

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.transfer.Finished
import app.transfer.ParcelTransfer
import app.transfer.ShowMessage
import com.gardato.android.R

/**
 * The collection's transfer: it tells which parcel and locker are handed over, creates the
 * transfer with its send button and shares the link that opens it; a failure shows a message, and
 * the sheet closes once the link is shared or with its close button.
 */
@Composable
fun TransferCollectionScreen(viewModel: TransferCollectionViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ParcelTransfer -> shareLink(context, event.deeplink)
                ShowMessage -> snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_parcel_transfer))
                Finished -> view.findFragment<TransferCollectionFragment>().findNavController().navigateUp()
            }
        }
    }
    Box {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp).testTag("TestTagTransferCollection"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = stringResource(R.string.transfer_collection_title), style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(R.string.transfer_collection_message, state.carrierName, state.boxNumber))
            if (state.loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            Button(
                onClick = { viewModel.sendTransferInfo() },
                enabled = !state.loading,
                modifier = Modifier.fillMaxWidth().testTag("TestTagTransferCollectionSend"),
            ) {
                Text(text = stringResource(R.string.transfer_collection_send))
            }
            TextButton(onClick = { viewModel.closeTransfer() }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.transfer_collection_close))
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/** Offers the apps that can send the transfer's link to the other person. */
private fun shareLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.transfer_share_text, link))
    context.startActivity(Intent.createChooser(send, context.getString(R.string.transfer_collection_title)))
}
