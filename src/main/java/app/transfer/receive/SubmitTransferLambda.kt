/*
 * Sends the given status into the view model's event channel, and suspends until the channel
 * accepts it.
 */
package app.transfer.receive

import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import kotlinx.coroutines.CoroutineScope
import transfer.ui.TransferStatus

internal class SubmitTransferLambda(
    private val viewModel: ReceiveTransferViewModel,
    private val status: TransferStatus
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.eventChannel.send(status)
    }
}
