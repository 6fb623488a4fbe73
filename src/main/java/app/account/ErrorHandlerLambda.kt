package app.account

import app.navigation.events.OnRefresh
import app.navigation.events.OnSearch
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion (kinds 0 and 2) and catch (kinds 1 and 3) handlers of the account flows.
 */
class ErrorHandlerLambda(
    private val kind: Int,
    private val viewModel: AccountFragmentViewModel
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(p1: FlowCollector<*>, p2: Throwable?) {
        // Kinds 0 and 2 are onCompletion actions, which run after success or failure; kinds 1 and 3
        // are catch actions, which run only on failure. p2 is ignored.
        when (kind) {
            0 -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
            }
            // trySend does not suspend, so the event is dropped if the channel cannot accept it.
            1 -> viewModel.events.trySend(OnSearch.instance)
            2 -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
            }
            else -> viewModel.events.trySend(OnRefresh.instance)
        }
    }
}
