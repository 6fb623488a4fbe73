/*
 * Builds CollectionIdParams from the view model's collectionId, passes them to
 * secondaryRepository.dispatch and returns that call's result unchanged.
 */
package app.emptybox

import app.collections.CollectionIdParams
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel

internal suspend fun EmptyBoxInfoViewModel.loadEmptyBoxInfo() = secondaryRepository.dispatch(
    CollectionIdParams(
        collectionId = collectionId
    )
)
