/*
 * Builds and collects the flow that checks the entered code. The boolean result of the server
 * check goes to LoadingCollector, while a thrown error becomes a verify-error status after loading
 * is cleared.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import helpers.createCallbackFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Verifies the entered code and collects the result
class CollectVerifyLambda(private val viewModel: CheckCodeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val verifyFlow = createCallbackFlow(VerifyCodeLambda(viewModel))
        val flowWithLoading = verifyFlow.onStart(SetLoadingOnEmitLambda(viewModel))
        val flowWithErrorHandler = flowWithLoading.onCompletion(HideLoadingOnErrorLambda(viewModel))
        // Any kind other than 0 selects the verify branch of the handler.
        val flowWithOtpErrorHandler = flowWithErrorHandler.catch(OtpErrorHandler(1, viewModel))

        flowWithOtpErrorHandler.collect(LoadingCollector(viewModel))
    }
}
