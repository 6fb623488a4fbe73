/*
 * A no-argument function that passes one fixed value to a callback when invoked, with the value
 * picked by an index set at construction. Several indexes share a value, and the callback's return
 * value is discarded.
 */
package user.account.flow

import account.state.AccountStateEvent
import collection.detail.OnAlreadyGotParcel
import collection.detail.OnBack
import collection.detail.OnChatSupport
import collection.detail.OnDismissTransferTooltip
import collection.detail.OnHelp
import collection.detail.OnMethodClick
import collection.detail.OnParcelTransfer
import collection.detail.OnPickUp
import collection.detail.OnPostpone
import collection.detail.Retry
import completion.CompleteCollectionAction
import presentation.emptybox.CloseReceivedPackageAction
import presentation.emptybox.EmptyBoxAction
import presentation.emptybox.NonReceivedPackageAction
import presentation.emptybox.ReceivedPackageAction
import java.util.Date

class ScreenEventAction(
    private val index: Int,
    private val callback: (Any?) -> Any?
) : Function0<Unit> {
    // The index selects which event is handed to the callback.
    override fun invoke() {
        // The index is never range-checked, so any value below 0 or above 28 falls through to
        // NonReceivedPackageAction.
        when (index) {
            0 -> callback(AccountStateEvent)
            // A new Date is made on each call, so every invocation passes the time of that call,
            // not the time of construction.
            1 -> callback(Date())
            2, 3, 4, 5 -> callback(CompleteCollectionAction.Dismiss)
            6, 7 -> callback(CompleteCollectionAction.Accept)
            8 -> callback(CompleteCollectionAction.Reject)
            9, 10 -> callback(OnBack)
            11 -> callback(OnDismissTransferTooltip)
            // Indexes 12 and 13 both postpone, with 5 and true versus 30 and false as arguments.
            12 -> callback(OnPostpone(5, true))
            13 -> callback(OnPostpone(30, false))
            14 -> callback(OnChatSupport)
            15 -> callback(OnAlreadyGotParcel)
            16 -> callback(OnMethodClick)
            17 -> callback(OnPickUp)
            // OnBack is reached from indexes 9, 10, 18 and 19.
            18, 19 -> callback(OnBack)
            20 -> callback(Retry)
            21 -> callback(OnParcelTransfer)
            22 -> callback(OnHelp)
            23, 24 -> callback(CloseReceivedPackageAction)
            25, 26 -> callback(EmptyBoxAction.Confirm)
            27 -> callback(EmptyBoxAction.Cancel)
            28 -> callback(ReceivedPackageAction)
            else -> callback(NonReceivedPackageAction)
        }
    }
}
