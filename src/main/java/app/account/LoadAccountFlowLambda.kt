package app.account

import app.flow.createCallbackFlow
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads the account data while showing the loading state.
 */
class LoadAccountFlowLambda(private val viewModel: AccountFragmentViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope): Unit = p1.run {
        // onStart sets loading before the request runs. catch clears it only on failure. Because
        // catch comes first, onCompletion then sends OnSearch either way.
        createCallbackFlow(AccountFlowLambda(viewModel))
        .onStart(ShowLoadingLambda(viewModel))
        .catch(ErrorHandlerLambda(0, viewModel))
        .onCompletion(ErrorHandlerLambda(1, viewModel))
        .collect(AccountCollector(viewModel, 0))
    }
}
