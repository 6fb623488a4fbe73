package app.nps.coroutines

import app.flow3.ActionCollector
import app.dynamiclink.ErrorFlow
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Observes NPS data flow with loading and error handling */
class ObserveNpsFlow(private val viewModel: NpsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val npsDataFlow = createCallbackFlow { LoadNpsData(viewModel).invoke() }
        val flowWithLoading = npsDataFlow.onStart { ShowLoadingLambda(viewModel)(this) }
        // Sits before catch, so loading is cleared even when the fetch throws.
        val flowWithCompletion = flowWithLoading.onCompletion { ClearLoadingLambda(viewModel)(this, it) }
        // catch handles upstream failures only; an exception thrown inside ActionCollector still
        // propagates.
        val flowWithErrors = flowWithCompletion.catch(ErrorFlow(4, null))
        flowWithErrors.collect(ActionCollector(viewModel, 12))
    }
}
