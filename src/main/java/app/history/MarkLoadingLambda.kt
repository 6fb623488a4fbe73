/*
 * Sets isLoading in the view model state, leaving other fields unchanged.
 */
package app.history

import com.gardato.android.presentation.features.history.HistoryViewModel

suspend fun markLoading(viewModel: HistoryViewModel) {
    val flowState = viewModel.stateFlow
    flowState.value = flowState.value.copy(isLoading = true)
}
