package app.nps.coroutines

import R.AccountActionCollector
import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Observes NPS state flow with loading and error handling */
class ObserveNpsStateLambda(private val viewModel: NpsViewModel, private val methodName: String) {
    /**
     * methodName is only forwarded to AccountActionCollector.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = createCallbackFlow { SaveNpsStateLambda(viewModel).invoke() }
        val flowWithLoading = flow.onStart { ShowLoadingOnErrorLambda(viewModel)(this) }
        // Placed before catch, so loading clears after both successful and failed saves.
        val flowWithCompletion = flowWithLoading.onCompletion { ClearLoadingLambda(viewModel)(this, it) }
        // Only upstream failures reach this handler; exceptions thrown by the collector are not
        // caught here.
        val flowWithErrors = flowWithCompletion.catch(ErrorHandlingLambda(viewModel, null, 10))
        flowWithErrors.collect(AccountActionCollector(11, methodName, viewModel))
    }
}
