/*
 * Loads the empty-box info for the view model's collection as a flow, runs it on a dispatcher,
 * sends failures to handleFailure and pushes each result to updateEmptyBoxInfoState.
 */
package app.emptybox

import app.flows.flowOnDispatcher
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import kotlinx.coroutines.flow.catch

internal suspend fun EmptyBoxInfoViewModel.collectEmptyBoxInfo() {
    createCallbackFlow {
        loadEmptyBoxInfo()
    }.flowOnDispatcher()
        .catch(handleFailure())
        .collect(
            collector = updateEmptyBoxInfoState()
        )
}
