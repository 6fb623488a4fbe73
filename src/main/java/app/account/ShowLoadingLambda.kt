/*
 * onStart action of the account load flow: sets isLoading to true before the request runs and
 * keeps every other uiState field.
 */
package app.account

import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Show loading.
 */
class ShowLoadingLambda(private val viewModel: AccountFragmentViewModel) :
    suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<*>): Unit {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    }
}
