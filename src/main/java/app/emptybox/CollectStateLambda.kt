/*
 * Builds a suspend lambda that, on each call, wraps the view model's collectionId in
 * CollectionParams and returns the result of collectionRepository.dispatch.
 */
package app.emptybox

import app.collections.CollectionParams
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel

internal fun CollectStateLambda(viewModel: EmptyBoxInfoViewModel): suspend () -> Any? =
    {
        val repository = viewModel.collectionRepository
        val params = CollectionParams(viewModel.collectionId)
        repository.dispatch(params)
    }
