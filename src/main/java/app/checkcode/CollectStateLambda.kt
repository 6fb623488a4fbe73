/*
 * Builds and collects the flow that asks the server to send a new code. Loading is switched on at
 * start and off at completion, failures become a request-error status, and results go to the
 * shared check-code collector.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import helpers.createCallbackFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.navigation2.CheckCodeCollector

// Requests a new code and collects the outcome
class CollectStateLambda(
    private val viewModel: CheckCodeViewModel,
    private val showLoading: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestFlow = createCallbackFlow(RequestCodeLambda(viewModel))

        val withLoadingState = requestFlow.onStart(
            ShowLoadingLambda(viewModel)
        )

        val withErrorHandling = withLoadingState.onCompletion(
            HideLoadingOnErrorLambda(viewModel)
        )

        // This comes after onCompletion, so the loading flag is cleared before the error status is
        // sent; kind 0 selects the request-code branch.
        val finalFlow = withErrorHandling.catch(
            OtpErrorHandler(0, viewModel)
        )

        finalFlow.collect(
            CheckCodeCollector(viewModel, showLoading, 1)
        )
    }
}
