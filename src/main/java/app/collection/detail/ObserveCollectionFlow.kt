/*
 * Reads the start preference through CollectionStatusFlow into a one-value Boolean flow, passes
 * any failure to handleError, and hands the emitted value to DetailCollectionCollector.
 */
package app.collection.detail

import app.collection.detail.DetailCollectionCollector as ViewModelResultCollector
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun DetailCollectionViewModel.observeCollectionFlow() {
    val collectionStatusFlow = CollectionStatusFlow(viewModel = this)
    flow<Boolean> {
        with(collectionStatusFlow) { invoke() }
    }
        .catch { handleError(it) }
        .collect(ViewModelResultCollector(this, 5))
}
