/*
 * Starts observing the transfer through the view model, then relays status changes to the
 * scaffold's snackbar for as long as collection runs.
 */
package app.transfer.receive2

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.lifecycle.viewModelScope
import app.transfer.receive.ObserveTransferFlowLambda
import app.ui.support.CoroutineLauncher
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel

class ReceiveTransferInitCollector(
    val receiveTransferViewModel: ReceiveTransferViewModel,
    val scaffoldState: ScaffoldState,
    val context: Context,
) {
    suspend fun run() {
        // Hands ObserveTransferFlowLambda, with the view model's scope and dispatcher, to
        // CoroutineLauncher.launch. This step must come first, because the collect below does not
        // return while statusFlow keeps emitting.
        CoroutineLauncher.launch(
            receiveTransferViewModel.viewModelScope,
            receiveTransferViewModel.dispatcher,
            null,
            ObserveTransferFlowLambda(receiveTransferViewModel, null),
            2
        )
        // Each status goes through variant 0 of ReceiveTransferEffectCollector, so only the Error
        // status produces a snackbar.
        receiveTransferViewModel.statusFlow.collect(ReceiveTransferEffectCollector(scaffoldState,
            context,
            0))
    }
}
