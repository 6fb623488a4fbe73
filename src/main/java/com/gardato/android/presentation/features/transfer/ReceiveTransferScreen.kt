package com.gardato.android.presentation.features.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardato.android.R
import transfer.Action

/**
 * The transfer that another person hands to this user: who sends it, with its accept and reject
 * buttons; the reject (or the close button) asks for a confirmation first. A transfer that can't
 * be read offers the way back to the collections ([onDeepLink]).
 */
@Composable
fun ReceiveTransferScreenContent(
    viewModel: ReceiveTransferViewModel,
    onClose: () -> Unit,
    onDeepLink: (DeepLinkDestination) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().testTag("TestTagReceiveTransfer")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.receive_transfer_reject))
            }
            Text(text = stringResource(R.string.receive_transfer_title), style = MaterialTheme.typography.titleLarge)
        }
        Box(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            when {
                state.loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                state.isError -> Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(text = stringResource(R.string.receive_transfer_error))
                    Button(onClick = { onDeepLink(DeepLinkDestination.Transfer) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.receive_transfer_home))
                    }
                }
                else -> Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(text = stringResource(R.string.receive_transfer_message, state.fromName))
                    Button(
                        onClick = { viewModel.handleAction(Action.AcceptTransfer) },
                        modifier = Modifier.fillMaxWidth().testTag("ReceiveTransferAcceptButton"),
                    ) {
                        Text(text = stringResource(R.string.receive_transfer_accept))
                    }
                    OutlinedButton(
                        onClick = { viewModel.handleAction(Action.RejectTransfer) },
                        modifier = Modifier.fillMaxWidth().testTag("ReceiveTransferRejectButton"),
                    ) {
                        Text(text = stringResource(R.string.receive_transfer_reject))
                    }
                }
            }
        }
    }
    if (state.showRejectDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.handleAction(Action.CloseTransfer) },
            modifier = Modifier.testTag("ReceiveTransferRejectDialogTestTag"),
            title = { Text(text = stringResource(R.string.receive_transfer_reject_title)) },
            text = { Text(text = stringResource(R.string.receive_transfer_reject_message)) },
            confirmButton = {
                TextButton(onClick = { viewModel.handleAction(Action.CancelTransfer) }) {
                    Text(text = stringResource(R.string.receive_transfer_reject_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.handleAction(Action.CancelCloseTransfer) }) {
                    Text(text = stringResource(R.string.receive_transfer_reject_cancel))
                }
            },
        )
    }
}
