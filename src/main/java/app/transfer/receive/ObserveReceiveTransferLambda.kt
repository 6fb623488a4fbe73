/*
 * Collects the view model's events and hands each one to the fragment's onAction.
 */
package app.transfer.receive

import com.gardato.android.presentation.features.transfer.ReceiveTransferFragment

class ObserveReceiveTransferLambda constructor(
    val fragment: ReceiveTransferFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.value.events.collect { fragment.onAction(it) }
    }

}
