package app.account

import app.flow.createCallbackFlow
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Runs the refresh flow while showing the loading state.
 */
class SyncAccountFlowLambda(private val viewModel: AccountFragmentViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope): Unit = p1.run {
        // Mirrors the load flow with handler kinds 2 and 3. A failure clears loading, then
        // OnRefresh is sent whether or not the refresh failed.
        createCallbackFlow(RefreshDataLambda(viewModel))
        .onStart(ShowLoadingRetryLambda(viewModel))
        .catch(ErrorHandlerLambda(2, viewModel))
        .onCompletion(ErrorHandlerLambda(3, viewModel))
        .collect(AccountCollector(viewModel, 1))
    }

}
