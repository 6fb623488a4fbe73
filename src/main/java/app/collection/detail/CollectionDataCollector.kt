/*
 * Wraps the view model's bleUseCase call in a flow through createCallbackFlow and collects it into
 * DetailCollectionCollector, while catch swallows every failure so collection ends quietly.
 * CollectionDataCollector exposes that observer as a suspend function of a scope so the view model
 * can launch it.
 */
package app.collection.detail

import app.helpers.createCallbackFlow as toFlow
import app.collection.detail.DetailCollectionCollector as ViewModelResultCollector
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

suspend fun DetailCollectionViewModel.observeCollectionData() {
    val collectionFetched = FetchCollectionData(viewModel = this)
    toFlow { collectionFetched() }
        .catch { }
        .collect(ViewModelResultCollector(this, 3))
}

/** observeCollectionData as the view model launches it when it starts. */
class CollectionDataCollector(
    private val viewModel: DetailCollectionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeCollectionData()
    }
}
