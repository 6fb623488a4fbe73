/*
 * Turns an action code fixed at construction into a single call to the view model's onAction with
 * a TransferRegretReason.
 */
package app.transfer.receive2

import transfer.ui.TransferRegretReason
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel

class ReceiveTransferAction(
    val receiveTransferViewModel: ReceiveTransferViewModel,
    val action: Int,
) : (() -> Unit) {
    override fun invoke() {
        val action = this.action
        // Codes 0 and 2 both send Reject, and 1 sends Accept. Any other code, for example 3 or -1,
        // sends FinalReject.
        when (action) {
            0 -> {
                receiveTransferViewModel.onAction(TransferRegretReason.Reject)
            }

            1 -> {
                receiveTransferViewModel.onAction(TransferRegretReason.Accept)
            }

            2 -> {
                receiveTransferViewModel.onAction(TransferRegretReason.Reject)
            }

            else -> {
                receiveTransferViewModel.onAction(TransferRegretReason.FinalReject)
            }
        }
    }
}
