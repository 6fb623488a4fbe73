/*
 * Runs one identification request as a flow. The submit call is wrapped into a callback flow,
 * loading starts when collection begins and stops on completion, failures go to the error handler,
 * and results go to the state collector.
 */
package app.lock.identification

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import app.helpers.AppUtilsKt
import app.ui.lambdas.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class IdentificationFlowLambda(
    private val viewModel: LockIdentificationViewModel,
    private val controlMethod: LockControlMethodDomainModel,
    private val controlInfo: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val callbackFlow = AppUtilsKt.createCallbackFlow(
            SubmitIdentificationLambda(viewModel, controlMethod, controlInfo),
        )
        val handlerFlow = callbackFlow.onStart(SetLoadingLambda(viewModel))
        val loadingFlow = handlerFlow.onCompletion(HideLoadingLambda(viewModel, null, 1))
        // Because catch sits below onCompletion, the loading indicator is hidden first, and
        // upstream failures reach the error handler instead of the collector.
        val recoveryFlow = loadingFlow.catch(ErrorRecoveryLambda(viewModel, controlMethod, controlInfo))
        recoveryFlow.collect(StateCollector(viewModel, controlInfo, controlMethod, 4))
    }
}
