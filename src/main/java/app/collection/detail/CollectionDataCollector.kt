package app.collection.detail

import app.flow.toFlow
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.catch

suspend fun DetailCollectionViewModel.observeCollectionData() {
    val collectionFetched = FetchCollectionData(viewModel = this)
    // Errors are dropped without handling. Results go to the result collector with kind 3.
    toFlow { collectionFetched() }
        .catch { }
        .collect(ViewModelResultCollector(this, 3))
}
