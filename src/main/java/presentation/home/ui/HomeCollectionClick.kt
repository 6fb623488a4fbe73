/*
 * Handles one click in the in-progress collection dialog for a given collection. It records a
 * tracking event named after the choice, starts the matching suspend work in viewModelScope, and
 * then sets the shared UI state to None. The state is reset right after the launch and does not
 * wait for the coroutine, so the dialog closes while that work may still be running.
 */
package presentation.home.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import kotlinx.coroutines.launch
import app.feature.state.HomeUiState
import app.home.deeplink.HomeCollectionLambda
import viewmodel.HomeDismissLambda

/**
 * Actions of the in-progress collection dialog. Kind 0 opens the box again,
 * other kinds report that the user already has the package; both close the
 * dialog afterwards.
 */
class HomeCollectionClick(
    private val viewModel: HomeViewModel,
    private val stateHolder: MutableState<HomeUiState>,
    private val kind: Int,
) : (CollectionUiModel) -> Unit {
    override fun invoke(collection: CollectionUiModel) {
        when (kind) {
            0 -> {
                viewModel.track("open_box_again", collection)
                viewModel.viewModelScope.launch(viewModel.scope) {
                    // This branch calls the lambda with the collection alone, not on the view
                    // model.
                    app.home.deeplink.HomeCollectionLambda(collection)
                }
                stateHolder.value = HomeUiState.None
            }
            else -> {
                viewModel.track("user_already_have_package", collection)
                // Only the id is captured by the coroutine, not the whole model.
                val id = collection.id
                viewModel.viewModelScope.launch(viewModel.scope) {
                    viewModel.HomeDismissLambda(id)
                }
                stateHolder.value = HomeUiState.None
            }
        }
    }
}
