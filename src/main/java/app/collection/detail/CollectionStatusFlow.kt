/*
 * Emits the start use case's stored preference as one Boolean into whichever FlowCollector invokes
 * it; a non-Boolean value raises ClassCastException, which reaches the caller's catch.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectionStatusFlow(
    private val viewModel: DetailCollectionViewModel
) {
    suspend operator fun FlowCollector<Boolean>.invoke() {
        emit(viewModel.startUseCase.readPreference() as Boolean)
    }
}
