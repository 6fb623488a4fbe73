package app.collection.detail

import collection.detail.CollectionMethod
import collection.detail.DetailSurveysUiModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Once the opening method the user picked on the detail is saved: the detail shows it, and the
 * collection goes on with it (a finished collection reopens through its survey).
 */
class MethodSelectedCollector(
    private val viewModel: DetailCollectionViewModel,
    private val method: CollectionMethod,
    private val surveys: DetailSurveysUiModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.uiState.update { it.copy(collectionMethod = method) }
        viewModel.reopenCollectionAction(surveys)
    }
}
