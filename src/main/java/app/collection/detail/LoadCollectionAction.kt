package app.collection.detail

import app.helpers.createCallbackFlow
import app.ui.lambdas.StateCollector
import collection.detail.CollectionMethod
import collection.detail.DetailSurveysUiModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.onCompletion

class LoadCollectionAction(
    private val viewModel: DetailCollectionViewModel,
    private val lockMode: CollectionMethod,
    private val handler: DetailSurveysUiModel,
) {
    @Suppress("Unused")
    suspend fun execute() {
        // onCompletion also runs on normal completion with a null error, so handler 0 sends
        // CollectionMethodCompleted whether or not the flow failed.
        createCallbackFlow {
            SetLockModeAction(viewModel, lockMode).execute()
        }.onCompletion { error ->
            CollectionErrorHandlerAction(viewModel, 0)
                .dispatch(this@onCompletion, error)
        }.collect(
            StateCollector(
                viewModel, this.lockMode, this.handler, 3
            )
        )
    }
}
