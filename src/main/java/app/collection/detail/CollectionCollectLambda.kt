/*
 * Reads the locker value once through StatusForwardLambda as a flow, passes it with an error
 * handler to ug.u_2, and hands each result to a kind-2 collector.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.flow

class CollectionCollectLambda(private val viewModel: DetailCollectionViewModel) {
    suspend operator fun invoke() {
        ug.u_2(
            flow<Any?> { StatusForwardLambda(viewModel).invoke(this) },
            CollectionErrorHandlerAction(viewModel, 3),
        ).collect(DetailCollectionCollector(viewModel, kind = 2))
    }
}
