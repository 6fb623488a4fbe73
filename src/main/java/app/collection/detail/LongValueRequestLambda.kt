/*
 * Dispatches a GetCollectionRequest built from the given timestamp to the collect use case and
 * returns the result as Any?.
 */
package app.collection.detail

import app.collections.GetCollectionRequest as CollectionRequest
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class LongValueRequestLambda(private val viewModel: DetailCollectionViewModel, private val timestamp: Long) {
    suspend operator fun invoke(): Any? =
        viewModel.collectUseCase.dispatch(CollectionRequest(timestamp))
}
