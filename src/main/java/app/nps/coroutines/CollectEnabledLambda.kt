package app.nps.coroutines

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/** Collects NPS enabled state with error handling */
class CollectEnabledLambda(private val viewModel: NpsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = createCallbackFlow { SetEnabledLambda(viewModel, enabled).invoke() }
        // Repository failures are reported instead of escaping into the caller's scope.
        val flowWithErrorHandling = flow.catch { viewModel.crashReporter.recordException(it) }
        // Terminal collect with no action; it only drives the repository call.
        flowWithErrorHandling.collect()
    }
}
