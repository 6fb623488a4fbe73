package app.nps.coroutines

import user.presentation.OpenRequest
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/** Observes NPS data flow with loading and error handling */
class ObserveNpsFlow(private val viewModel: NpsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val npsDataFlow = createCallbackFlow { LoadNpsData(viewModel).invoke() }
        val flowWithLoading = npsDataFlow.onStart { ShowLoadingLambda(viewModel)(this) }
        // Sits before catch, so loading is cleared even when the fetch throws.
        val flowWithCompletion = flowWithLoading.onCompletion { ClearLoadingLambda(viewModel)(this, it) }
        // catch handles upstream failures only: a user that can't be read is reported, and the
        // survey goes on without the user's id.
        val flowWithErrors = flowWithCompletion.catch { viewModel.crashReporter.recordException(it) }
        flowWithErrors.collect { user -> viewModel.mutableState.update { it.copy(userId = (user as OpenRequest).id.toString()) } }
    }
}
