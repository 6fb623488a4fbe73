/*
 * Shows the view model's loading state; invoke is an extension on any FlowCollector so it can run
 * inside an onStart block.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectionStateCollector(
    private val viewModel: DetailCollectionViewModel
) {
    suspend operator fun FlowCollector<*>.invoke() {
        viewModel.showLoading()
    }
}
