package app.account

import app.helpers.createCallbackFlow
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
        // Mirrors the load flow with handler kinds 2 and 3. Loading clears either way; a failure
        // sends OnRefresh, and the collector sends OnSignIn when the logout ends.
        createCallbackFlow(RefreshDataLambda(viewModel))
        .onStart(ShowLoadingRetryLambda(viewModel))
        .onCompletion(ErrorHandlerLambda(2, viewModel))
        .catch(ErrorHandlerLambda(3, viewModel))
        .collect(AccountCollector(viewModel, 1))
    }

}
