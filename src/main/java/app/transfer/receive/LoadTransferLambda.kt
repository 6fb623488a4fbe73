/*
 * Loads the transfer named by the saved "transferUUID" argument and passes the result to the view
 * model. Loading and error flags are set around the request, and failures are turned into an Error
 * status.
 */
package app.transfer.receive

import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import helpers.createCallbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import transfer.ui.TransferStatus

class LoadTransferLambda constructor(
    val model: ReceiveTransferViewModel
) {

    suspend operator fun invoke() {
        // Without a UUID no request is made and only an Error status is sent.
        val uuid = model.savedStateHandle.get<String>("transferUUID") ?: run {
            model.sendAction(TransferStatus.Error); return
        }
        createCallbackFlow {
            val transfer = model.transferRepository.receiveTransfer(uuid)
            // Holds the producing thread for 3000 ms after the repository returns, so isLoading
            // stays true at least that long.
            Thread.sleep(3000)
            transfer
        }
            .onStart { model.mutableState.update { it.copy(isError = false, isLoading = true) } }
            .onCompletion { model.mutableState.update { it.copy(isLoading = false) } }
            .catch { model.sendAction(TransferStatus.Error) }
            .collect { model.onReceivedTransfer(it) }
    }

}
