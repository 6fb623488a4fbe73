/*
 * A no-argument callback that picks a view-model action by actionKind: kind 0 launches
 * HomeCollectLambda, and any other kind refreshes collections and then launches HomeRefreshLambda,
 * both in viewModelScope with viewModel.scope as context.
 */
package presentation.home.ui

import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.launch
import viewmodel.HomeCollectLambda
import viewmodel.HomeRefreshLambda

class HomeActionLauncher(
    private val viewModel: HomeViewModel,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                viewModel.viewModelScope.launch(viewModel.scope) {
                    viewModel.HomeCollectLambda()
                }
            }
            else -> {
                // This refresh is called before the coroutine is launched, not inside it.
                viewModel.refreshCollections(true)
                viewModel.viewModelScope.launch(viewModel.scope) {
                    viewModel.HomeRefreshLambda()
                }
            }
        }
    }
}
