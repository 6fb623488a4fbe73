package app.account

import app.helpers.createCallbackFlow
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
        // onStart sets loading before the request runs. onCompletion clears it on success or
        // failure, and catch, after it, sends OnSearch only on failure.
        createCallbackFlow(AccountFlowLambda(viewModel))
        .onStart(ShowLoadingLambda(viewModel))
        .onCompletion(ErrorHandlerLambda(0, viewModel))
        .catch(ErrorHandlerLambda(1, viewModel))
        .collect(AccountCollector(viewModel, 0))
    }
}
