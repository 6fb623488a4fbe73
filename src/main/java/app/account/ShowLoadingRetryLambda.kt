/*
 * onStart action of the sync flow, the same as ShowLoadingLambda: marks uiState as loading before
 * sessionStore runs; ErrorHandlerLambda kind 2 clears it.
 */
package app.account

import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingRetryLambda(private val viewModel: AccountFragmentViewModel) :
    suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<*>): Unit {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    }

}
