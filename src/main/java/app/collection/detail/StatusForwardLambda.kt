/*
 * Emits the locker repository's loaded value once into the given collector, serving as the body of
 * a flow builder.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class StatusForwardLambda(private val viewModel: DetailCollectionViewModel) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        flow.emit(viewModel.lockerRepository.load())
    }
}
