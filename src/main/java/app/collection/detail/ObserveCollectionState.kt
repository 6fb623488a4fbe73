package app.collection.detail

import app.flow.toFlow
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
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
    val combinedFlow = Tf.f_2.x(
        combine(
            collectionFlow,
            collectionFetchedFlow,
            userResponseFlow,
            loadingFlow,
        ) { collection, details, answer, isLoading ->
            CollectionState(
                collection = collection,
                collectionDetail = details,
                userAnswer = answer,
                isLoading = isLoading,
            )
        }
    )

    val stateCollector = CollectionStateCollector(viewModel = this)

    // onStart runs before upstream collection, so loading shows first. collect() with no action
    // only drives the flow and drops each state.
    combinedFlow
        .onStart {
            with(stateCollector) { invoke() }
        }
        .catch { handleError(it) }
        .collect()
}
