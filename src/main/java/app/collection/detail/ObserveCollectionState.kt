package app.collection.detail

import app.helpers.createCallbackFlow as toFlow
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

suspend fun DetailCollectionViewModel.observeCollectionState(collectionId: Long) {
    val collectionFlow = toFlow { loadCollection(collectionId) }

    val collectionFetchedFlow = toFlow { fetchCollection() }
    val userResponseFlow  = toFlow { loadUserAnswer() }
    val loadingFlow = toFlow { loadLoadingState() }

    // combine emits only after all four flows have each emitted once, then again whenever any one
    // of them emits.
    val combinedFlow = (
        combine(
            collectionFlow,
            collectionFetchedFlow,
            userResponseFlow,
            loadingFlow,
        ) { collection, details, answer, isLoading ->
            DetailCollectionStateCombiner(viewModel = this)(
                collectionDetails = collection,
                connectionState = details,
                unlockMode = answer,
                openRequest = isLoading,
            )
        }
    )

    val stateCollector = CollectionStateCollector(viewModel = this)

    // onStart runs before upstream collection, so loading shows first. collect() with no action
    // only drives the flow: the combiner has already applied each state.
    combinedFlow
        .onStart {
            with(stateCollector) { invoke() }
        }
        .catch { handleError(it) }
        .collect()
}

/** observeCollectionState as the view model launches it, for the collection with collectionId. */
class ObserveCollectionState(
    private val viewModel: DetailCollectionViewModel,
    private val collectionId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeCollectionState(collectionId)
    }
}
