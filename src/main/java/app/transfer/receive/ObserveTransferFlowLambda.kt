/*
 * Loads the transfer whose id is in saved state under "transferUUID" and copies it into the view
 * model's UI state. If the id is missing, only an Error action is sent. Otherwise the loading flag
 * is set when the flow starts and cleared when it ends, and a failure becomes an Error action.
 * invoke suspends until the flow finishes.
 */
package app.transfer.receive

import app.helpers.passThroughFlow
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import transfer.ui.TransferStatus

internal class ObserveTransferFlowLambda(
    private val viewModel: ReceiveTransferViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val transferId = viewModel.savedStateHandle.get<String>("transferUUID")
        if (transferId == null) {
            viewModel.sendAction(TransferStatus.Error)
        } else {
            passThroughFlow {
                viewModel.transferRepository.dispatch(transferId)
            }.onStart {
                viewModel._uiState.update { it.copy(loading = true) }
            }.onCompletion {
                // onCompletion runs on success, failure and cancellation, so loading is always
                // reset; it sits before catch, so it sees the exception first.
                viewModel._uiState.update { it.copy(loading = false) }
            }.catch {
                // catch only covers the upstream flow, so exceptions thrown in collect are not
                // handled here.
                viewModel.sendAction(TransferStatus.Error)
            }.collect { transfer ->
                viewModel._uiState.update { it.copy(transfer = transfer) }
            }
        }
    }
}
