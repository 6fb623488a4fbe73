/*
 * Turns the stored collection preference into a flow and hands upstream failures to error case 0,
 * which records them with the crash reporter. The results are then collected with
 * LockFlowCollector.
 */
package openlock.coroutines

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class OpenLockCollectLambda(
    private val viewModel: OpenLockViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dep = createCallbackFlow(OpenLockRefreshLambda(viewModel)::invoke)
        val handler = OpenLockErrorHandlerLambda(viewModel, 0)::invokeCase
        // catch sees only upstream failures, so an exception thrown inside the collector goes up
        // to the caller.
        val combined = dep.catch(handler)

        val collector = LockFlowCollector(viewModel, 0)
        combined.collect(collector)
    }
}
