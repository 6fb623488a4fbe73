/*
 * Runs the transfer-info send: logs the tap, wraps transferCreateAction in a flow, layers on an
 * error-handling lambda, the loading update from resetLoadingState and the view model's error
 * handler, then collects with ActionCollector.
 */
package app.facebookshare

import app.flow3.ActionCollector
import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import evsadex.ViewModelErrorHandler
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import ug.p_2
import ug.r_2
import ug.u_2

public suspend fun sendTransferInfo(model: TransferCollectionViewModel) {
		model.trackEvent("transfer_info_send_tapped", null)
		val transferFlow = suspend { transferCreateAction(model) }.createCallbackFlow()
		val wrappedFlow = u_2(transferFlow, ErrorHandlingLambda(model, null, 5))
		val loadingFlow = r_2({ resetLoadingState(model) }, wrappedFlow)
		val resultFlow = p_2(loadingFlow, ViewModelErrorHandler(model, null, 1))
		resultFlow.collect(ActionCollector(model, 6))
}
